/*
 * Converts NetworkResponse to and from JSON with Moshi. fromJson reads the object key by key and
 * matches each key to an index in the options table. It builds the response only when all four
 * string fields are present, while toJson writes the four fields back in a fixed order.
 */
package com.dortarix.english15000wordwithpicture.audiobook.feature.feature_audiobook_enhance_details.data.network.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NetworkResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NetworkResponse>() {
  /**
   * The index order here must match the when branches in fromJson: status is 0, results 1,
   * pagination 2 and search_page 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "results", "pagination",
      "search_page")

  /**
   * One String adapter serves all four fields, since every field is a non-null string.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("NetworkResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): NetworkResponse {
    var status: String? = null
    var results: String? = null
    var pagination: String? = null
    var search_page: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in options, so an extra "id" key is skipped along with
      // its value.
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null here throws at once, before the check for missing fields is reached.
          status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
              reader)
        }
        1 -> {
          results = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("results",
              "results", reader)
        }
        2 -> {
          pagination = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("pagination", "pagination", reader)
        }
        3 -> {
          search_page = stringAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("search_page", "search_page", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key absent from the object leaves its local null, which throws missingProperty, and a
    // repeated key keeps its last value.
    return NetworkResponse(
        status = status ?: throw Util.missingProperty("status", "status", reader),
        results = results ?: throw Util.missingProperty("results", "results", reader),
        pagination = pagination ?: throw Util.missingProperty("pagination", "pagination", reader),
        search_page = search_page ?: throw Util.missingProperty("search_page", "search_page",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: NetworkResponse?) {
    // A null value throws here, so callers that need null support must wrap this adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("results")
    stringAdapter.toJson(writer, value_.results)
    writer.name("pagination")
    stringAdapter.toJson(writer, value_.pagination)
    writer.name("search_page")
    stringAdapter.toJson(writer, value_.search_page)
    writer.endObject()
  }
}
