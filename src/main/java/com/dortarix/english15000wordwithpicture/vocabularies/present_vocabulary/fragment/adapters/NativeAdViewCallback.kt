package com.dortarix.english15000wordwithpicture.vocabularies.present_vocabulary.fragment.adapters

import com.google.android.gms.ads.s_2

/**
 * Subclasses s_2.a_2 without adding or overriding any members.
 */
class NativeAdViewCallback : s_2.a_2()
