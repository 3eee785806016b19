/*
 * Builds a throwaway Koin application only to list the bean definitions of the shared modules. It
 * then starts the real graph with initKoin and resolves each of those definitions by type and
 * qualifier. Failures are collected as text instead of thrown, so one assert reports every broken
 * definition at once.
 */
package com.sydatia.shared.di

import android.app.Application
import com.sydatia.shared.platformModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.stopKoin
import org.koin.dsl.koinApplication
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubkeystore.AndroidKeyStoreStandIn

/** Every definition of the shared Koin modules resolves once initKoin has started them with the mobile presentation module. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SharedKoinTest {
    companion object {
        @JvmStatic @BeforeClass
        fun keyStore() = AndroidKeyStoreStandIn.install()
    }

    @After
    fun stop() = stopKoin()

    @Test
    fun everySharedDefinitionResolves() {
        val shared = koinApplication { modules(appModule, apiModule(), domainModule, persistenceModule, platformModule(), useCaseModule) }
            .koin.instanceRegistry.instances.values.map { it.beanDefinition }.distinct()
        val koin = initKoin {
            androidContext(RuntimeEnvironment.getApplication())
            modules(mobilePresentationModule)
        }.koin
        // Each failure is written as the definition's type name and the innermost cause, found by
        // following getCause to the end of the chain.
        val failures = shared.mapNotNull { definition ->
            runCatching { koin.get<Any>(definition.primaryType, definition.qualifier) }
                .exceptionOrNull()?.let { "${definition.primaryType.simpleName}: ${generateSequence(it) { e -> e.cause }.last()}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
