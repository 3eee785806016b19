package com.sydatia.commons

import androidx.fragment.app.Fragment

/**
 * Placeholder destination (wip_fragment) for screens still being built; it shows no content.
 */
class WipFragment : Fragment()
