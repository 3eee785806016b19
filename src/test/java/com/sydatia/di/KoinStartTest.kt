package com.sydatia.di

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.sydatia.shared.presentation.base.NavParent
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.Koin
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.koin.core.error.DefinitionParameterException
import org.koin.core.parameter.parametersOf
import org.robolectric.RobolectricTestRunner

/** Koin is started by the manifest's application (SydatiaApplication.onCreate), as on a device. */
@RunWith(RobolectricTestRunner::class)
class KoinStartTest {

    @After
    fun stop() = stopKoin()

    @OptIn(KoinInternalApi::class)
    @Test
    fun everyDeclaredViewModelAndFragmentResolves() {
        val koin = GlobalContext.get()
        val declared = koin.instanceRegistry.instances.values.map { it.beanDefinition.primaryType.java }.distinct()
            .filter { ViewModel::class.java.isAssignableFrom(it) || Fragment::class.java.isAssignableFrom(it) }
        assertTrue(declared.isNotEmpty())
        declared.forEach { resolveWithSampleArgs(koin, it) }
    }
}

/**
 * Resolves [type] with the navigation arguments its definition asks for: the definitions pick them by
 * type or position, so a value of each type a definition or store fails to find is made and put first.
 */
private fun resolveWithSampleArgs(koin: Koin, type: Class<*>) {
    val args = mutableListOf<Any?>(NavParent.values().first(), "1", false)
    repeat(5) {
        try {
            koin.get<Any>(type.kotlin, null) { parametersOf(*args.toTypedArray()) }
            return
        } catch (e: Exception) {
            // Only a missing or mistyped argument is retried; a missing definition fails.
            val missing = generateSequence<Throwable>(e) { it.cause }
                .filter { it is ClassCastException || it is DefinitionParameterException }
                .firstNotNullOfOrNull { Regex("""cast to class ([\w.$]+)|for type '([\w.$]+)'""").find(it.message.orEmpty()) }
                ?: throw AssertionError("${type.name} does not resolve", e)
            args.add(0, sample(classNamed(missing.groupValues.drop(1).first { it.isNotEmpty() })))
        }
    }
    throw AssertionError("${type.name} does not resolve with ${args}")
}

// Koin names nested classes with dots.
private fun classNamed(name: String): Class<*> = listOf(Int::class, Long::class, Boolean::class).firstOrNull { it.javaPrimitiveType!!.name == name }
    ?.javaPrimitiveType ?: runCatching { Class.forName(name) }.getOrElse {
    if ('.' !in name) throw it
    classNamed(name.substringBeforeLast('.') + '$' + name.substringAfterLast('.'))
}

private fun sample(type: Class<*>): Any = when {
    type == String::class.java -> "1"
    type == Boolean::class.javaPrimitiveType || type == java.lang.Boolean::class.java -> false
    type == Int::class.javaPrimitiveType || type == Integer::class.java -> 1
    type == Long::class.javaPrimitiveType || type == java.lang.Long::class.java -> 1L
    type.isEnum -> type.enumConstants.first()
    List::class.java.isAssignableFrom(type) -> emptyList<Any>()
    Set::class.java.isAssignableFrom(type) -> emptySet<Any>()
    else -> type.constructors.minByOrNull { it.parameterCount }?.let { it.newInstance(*it.parameterTypes.map(::sample).toTypedArray()) }
        ?: throw AssertionError("no sample value of ${type.name}")
}
