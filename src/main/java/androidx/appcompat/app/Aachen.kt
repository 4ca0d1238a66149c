/*
 * The name under which the app's screens extend AppCompatActivity.
 */
package androidx.appcompat.app

typealias Aachen = AppCompatActivity
