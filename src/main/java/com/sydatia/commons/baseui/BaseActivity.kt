/*
 * Base class for activities that ties a Koin scope to the activity and renders a view model's
 * states and side effects. onCreate runs in a fixed order: it installs the Koin fragment factory,
 * forces light mode, starts both observers, and only then calls the subclass's setupActivity. The
 * scope lives from construction until shortly after onDestroy.
 */
package com.sydatia.commons.baseui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.sydatia.commons.ViewModelOwner
import com.sydatia.shared.core.Action
import com.sydatia.shared.core.Effect
import com.sydatia.shared.core.State
import com.sydatia.shared.core.ViewModel
import kotlinx.coroutines.launch
import org.koin.android.scope.AndroidScopeComponent
import org.koin.android.scope.createScope
import org.koin.androidx.fragment.android.setupKoinFragmentFactory
import org.koin.core.scope.Scope

abstract class BaseActivity<VS : State, VA : Action, VE : Effect,
        VM : ViewModel<VS, VA, VE>> : AppCompatActivity(), AndroidScopeComponent,
    ViewModelOwner<VS, VA, VE>, NavigationOwner {

    override var scope: Scope = createScope()

    override fun onCreate(savedInstanceState: Bundle?) {
        // This must run before super.onCreate, because super restores saved fragments and needs
        // the factory to build them.
        setupKoinFragmentFactory(scope)
        super.onCreate(savedInstanceState)

        // Light theme is forced whatever the system night-mode setting is.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        observeStates()
        observeSideEffects()

        // Subclass setup runs after collection has already been launched.
        setupActivity(savedInstanceState)
    }

    abstract fun setupActivity(savedInstanceState: Bundle?)

    // Side effects are only delivered while the activity is at least resumed.
    fun observeSideEffects() {
        lifecycleScope.launch {
            viewModel
                .store.observeSideEffect()
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect(::onViewEffect)
        }
    }

    override val screenLifecycle: Lifecycle
        get() = lifecycle

    override fun onDestroy() {
        super.onDestroy()
        // Subclasses may still resolve lazy injections after super.onDestroy() (MainActivity reads
        // networkConnectivityUtil), so the scope is closed once the whole destroy has run.
        Handler(Looper.getMainLooper()).post { scope.close() }
    }

}
