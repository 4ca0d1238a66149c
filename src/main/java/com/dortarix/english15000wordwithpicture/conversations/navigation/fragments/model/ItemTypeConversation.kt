/*
 * Names each kind of entry in the conversations menu. The fragment's click handler branches on it,
 * and EXAMPLES sits between EIGHT and NINE, as it does in the full list.
 */
package com.dortarix.english15000wordwithpicture.conversations.navigation.fragments.model

enum class ItemTypeConversation {
    CONVERSATION_ONE,
    CONVERSATION_TWO,
    CONVERSATION_THREE,
    CONVERSATION_FOUR,
    CONVERSATION_FIVE,
    CONVERSATION_SIX,
    CONVERSATION_SEVEN,
    CONVERSATION_EIGHT,
    EXAMPLES,
    CONVERSATION_NINE,
    CONVERSATION_TEN,
    CONVERSATION_ELEVEN,
    CONVERSATION_TWELVE,
    CONVERSATION_THIRTEEN,
    CONVERSATION_FOURTEEN,
    CONVERSATION_FIFTEEN,
}
