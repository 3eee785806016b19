package com.sydatia.commons

<<<<<<< HEAD
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.fragment.app.Fragment
import com.sydatia.R
import com.sydatia.commons.theme.SydatiaTheme
import com.sydatia.ui.components.core.Screen

/**
 * Placeholder destination (wip_fragment) for a screen still to come: it shows the app logo.
 */
class WipFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                SydatiaTheme {
                    Screen {
                        Image(
                            painter = painterResource(R.drawable.ic_in_app_logo),
                            contentDescription = stringResource(R.string.app_name),
                            modifier = Modifier.align(Alignment.Center),
                        )
                    }
                }
            }
        }
}
=======
import androidx.fragment.app.Fragment

/**
 * Placeholder destination (wip_fragment) for screens still being built; it shows no content.
 */
class WipFragment : Fragment()
>>>>>>> ui7b
