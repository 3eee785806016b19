package com.facebook.react.runtime

import com.facebook.infer.annotation.ThreadSafe
import com.facebook.react.ReactPackage
import com.facebook.react.ReactPackageTurboModuleManagerDelegate
import com.facebook.react.bridge.JSBundleLoader
import com.facebook.react.common.annotations.UnstableReactNativeAPI
import com.facebook.react.fabric.ReactNativeConfig

/** Interface responsible for the creation and configuration of the React Host. */
@ThreadSafe
@UnstableReactNativeAPI
public interface ReactHostDelegate {
  /** The path to the JavaScript entry point. */
  public val jsMainModulePath: String

  /** The JSBundleLoader used to load the JavaScript bundle. */
  public val jsBundleLoader: JSBundleLoader

  /** The JSRuntimeFactory used to create the JavaScript runtime. */
  public val jsRuntimeFactory: JSRuntimeFactory

  /**
   * The ReactPackage's used to initialize the application. These provide NativeModules,
   * ViewManagers and other framework APIs.
   */
  public val reactPackages: List<ReactPackage>

  /**
   * The TurboModuleManagerDelegateBuilder, used to create a delegate for the TurboModuleManager.
   */
  public val turboModuleManagerDelegateBuilder: ReactPackageTurboModuleManagerDelegate.Builder

  /** An optional BindingsInstaller, used to inject global JSI host functions. */
  public val bindingsInstaller: BindingsInstaller?

  /** The ReactNativeConfig for the application. */
  public val reactNativeConfig: ReactNativeConfig

  /** Exception handler for exceptions thrown during instance creation. */
  public fun handleInstanceException(error: Exception)

  /**
   * Basic implementation of a [ReactHostDelegate].
   *
   * @property jsMainModulePath The path to the JS main module.
   * @property jsBundleLoader The JSBundleLoader used to load the JS bundle.
   * @property jsRuntimeFactory The JSRuntimeFactory used to create the JSI runtime.
   * @property turboModuleManagerDelegateBuilder The builder used to create the TurboModuleManager
   *   delegate.
   * @property reactPackages The list of ReactPackage's.
   * @property bindingsInstaller A BindingsInstaller, used to inject JSI host functions.
   * @property reactNativeConfig The ReactNativeConfig.
   */
  @UnstableReactNativeAPI
  public class ReactHostDelegateBase(
      override val jsMainModulePath: String,
      override val jsBundleLoader: JSBundleLoader,
      override val jsRuntimeFactory: JSRuntimeFactory,
      override val turboModuleManagerDelegateBuilder: ReactPackageTurboModuleManagerDelegate.Builder,
      override val reactPackages: List<ReactPackage> = emptyList(),
      override val bindingsInstaller: BindingsInstaller? = null,
      override val reactNativeConfig: ReactNativeConfig = ReactNativeConfig.DEFAULT_CONFIG,
      private val exceptionHandler: ((Exception) -> Unit) = {},
  ) : ReactHostDelegate {
    // Forwards to the handler given to the constructor. With the default empty lambda the error is
    // dropped: nothing is logged or rethrown, so a caller that needs instance failures surfaced
    // must pass its own handler. The handler gets the same exception instance and runs on
    // whichever thread calls this method; since the interface is marked @ThreadSafe, a supplied
    // handler should cope with being called from any thread.
    override fun handleInstanceException(error: Exception) = exceptionHandler(error)
  }
}
