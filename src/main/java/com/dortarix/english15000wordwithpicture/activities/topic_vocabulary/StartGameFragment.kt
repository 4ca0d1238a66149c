/*
 * Single-method callback that an implementer uses to start the game fragment.
 */
package com.dortarix.english15000wordwithpicture.activities.topic_vocabulary

import com.dortarix.english15000wordwithpicture.vocabularies.common.contracts.VocabulariesContracts

interface StartGameFragment : VocabulariesContracts.StartGameFragment {
    override fun startGameFragment()
}
