package helpers

/** The gap-filling screen holds a place for a dictionary helper; it sets none (words open the dictionary fragment). */
class DictionaryHelper
