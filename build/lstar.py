"""Puts android:lStar (0x01010647) back into styleable ColorStateListItem of each R.java given.
aapt links against an API-29 framework that lacks the attribute, so prepare.sh drops it from
androidx.core's values.xml; androidx.core reads R.styleable.ColorStateListItem_android_lStar."""
import re
import sys

LSTAR = 0x01010647
for path in sys.argv[1:]:
    src = open(path).read()
    m = re.search(r'(public static final int\[\] ColorStateListItem\s*=\s*\{)([^}]*)(\};)', src)
    if not m or 'ColorStateListItem_android_lStar' in src:
        continue
    ids = [int(x, 16) for x in re.findall(r'0x[0-9a-fA-F]+', m.group(2))]
    pos = sum(1 for i in ids if i < LSTAR)
    ids.insert(pos, LSTAR)
    src = src[:m.start()] + m.group(1) + ' ' + ', '.join('0x%08x' % i for i in ids) + ' ' + m.group(3) + src[m.end():]

    def shift(f):
        n = int(f.group(2))
        return f.group(1) + str(n + 1 if n >= pos else n) + ';'
    src = re.sub(r'(public static int ColorStateListItem_\w+\s*=\s*)(\d+);', shift, src)
    anchor = re.search(r'public static int ColorStateListItem_\w+\s*=\s*\d+;', src)
    src = src[:anchor.start()] + 'public static int ColorStateListItem_android_lStar=%d;\n        ' % pos + src[anchor.start():]
    open(path, 'w').write(src)
