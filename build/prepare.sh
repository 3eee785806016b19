#!/bin/sh
# Build step run by Maven (generate-sources): gathers the sources that the build compiles,
# puts the classes of every AAR on the class path and makes R and the binary resources with aapt.
set -e
T=target
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk

# 1. Sources: src/main/java less the paths in build/excluded-sources.txt, plus the stand-ins in stubs/*/src.
rm -rf $T/src && mkdir -p $T/src
cp -r src/main/java/. $T/src/
grep -v '^[[:space:]]*$' build/excluded-sources.txt | grep -v '^#' | awk '{print $1}' | sed 's|^src/main/java/||' |
  while read -r p; do rm -rf "$T/src/$p"; done
for d in stubs/*/src; do [ -d "$d" ] && cp -r "$d"/. $T/src/; done

# 2. AARs: unpack each once; its classes (and libs/*.jar) go to target/classes, and their paths to aar-classes.txt.
mkdir -p $T/aar-x $T/classes
[ -f $T/aar-classes.txt ] || rm -f $T/aar-x/*/.done
for aar in $T/aar/*.aar; do
  name=$(basename "$aar" .aar); dir=$T/aar-x/$name
  [ -f "$dir/.done" ] && continue
  rm -rf "$dir" && mkdir -p "$dir" && unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d $T/classes && unzip -Z1 "$jar" >> $T/aar-classes.txt
  done
  # The project's own com.facebook.react.runtime.ReactHostDelegate is the copy built; the served one goes.
  case $name in react-android-*) rm -f $T/classes/com/facebook/react/runtime/ReactHostDelegate*.class ;; esac
  # The API-29 framework that aapt links against has no android:lStar; core reads it only at run time (API 35).
  # aapt 10 also wants <item type="id"> for <id>, each attribute once in a styleable (constraintlayout)
  # and a percentage dimen as a fraction item.
  find "$dir/res" -path '*/values*/*.xml' -exec sed -i -e '/<attr name="android:lStar"\/>/d' \
    -e 's|<id name=\("[^"]*"\)/>|<item type="id" name=\1/>|g' \
    -e '/<attr format="dimension" name="android:translation[XYZ]"\/>/d' \
    -e 's|<dimen name=\("[^"]*"\)>\([0-9.]*%\)</dimen>|<item name=\1 type="dimen" format="fraction">\2</item>|' \
    {} + 2>/dev/null || true
  # aapt links against API 29: resources for API 30 and later name attributes it lacks,
  # and it takes a forward @id/ in a layout only as @+id/.
  rm -rf "$dir"/res/*-v3[0-9] "$dir"/res/*-v3[0-9]-*
  find "$dir/res" -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} + 2>/dev/null || true
  touch "$dir/.done"
done

# Classes from an earlier build of the project's own sources go, so that a source left out can't lean on them.
touch $T/aar-classes.txt && sort -u -o $T/aar-classes.txt $T/aar-classes.txt
(cd $T/classes && find . -type f | sed 's|^\./||' | sort | comm -23 - ../aar-classes.txt | xargs -r rm -f)

# 3. Resources: one aapt run over the app's res, every AAR's res and the stand-ins' res makes R for each package.
# The app's res also makes R for its own modules' packages (shared UI, the 15 seconds of fame feature).
RES="-S src/main/res"; PKGS=":com.sydatia.shared.ui:com.sydatia.fifteensecsoffame"
for dir in $T/aar-x/* stubs/*; do
  [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] || continue
  RES="$RES -S $dir/res"
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PKGS="$PKGS:$pkg"
done
rm -rf $T/generated-sources/r $T/resources.ap_ && mkdir -p $T/generated-sources/r
# The manifest takes the deep-link scheme and the file provider's authority from the code that names them.
SCHEME=$(sed -n 's/.*var scheme = "\([^"]*\)".*/\1/p' src/main/java/com/sydatia/shared/core/DeepLinkBuilder.kt)
AUTHORITY=$(sed -n 's/.*"\([^"]\+\.provider\)".*/\1/p' src/main/java/com/sydatia/commons/io/FileManager.kt | head -1)
sed -e "s|\${appScheme}|$SCHEME|g" -e "s|\${fileProviderAuthority}|$AUTHORITY|g" src/main/AndroidManifest.xml > $T/AndroidManifest.xml
# The app's assets and every AAR's assets (the time-zone rules of threetenabp, for one), merged as the Android build merges them.
rm -rf $T/merged-assets && mkdir -p $T/merged-assets
for a in $T/aar-x/*/assets src/main/assets; do [ -d "$a" ] && cp -r "$a"/. $T/merged-assets/; done
ASSETS="-A $T/merged-assets"
aapt package -f -m --auto-add-overlay --non-constant-id --min-sdk-version 24 --target-sdk-version 34 \
  -M $T/AndroidManifest.xml $RES -I $FRAMEWORK -J $T/generated-sources/r \
  --extra-packages "${PKGS#:}" -F $T/resources.ap_ $ASSETS 2>&1 | grep -v '^warning' || true
[ -f $T/resources.ap_ ] || { echo "aapt failed"; exit 1; }

# Put android:lStar (0x01010647) back into ColorStateListItem, where androidx.core reads it.
find $T/generated-sources/r -name R.java | xargs python3 build/lstar.py

# Robolectric reads the binary resources through this file.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_resource_apk=$(pwd)/$T/resources.ap_
android_merged_manifest=$(pwd)/$T/AndroidManifest.xml
android_merged_assets=$(pwd)/$T/merged-assets
android_custom_package=com.sydatia
PROPS
