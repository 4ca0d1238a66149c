/*
 * The name under which the app's screens hold or extend a Fragment.
 */
package androidx.fragment.app

typealias AAM = Fragment
