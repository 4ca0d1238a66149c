/*
 * Declares an abstract contract for all-caps, single-line, input-filter and transformation
 * settings. Separately, it loads a built-in package fragment from a stream. The loader gets the
 * format version from the stream and checks it against the current built-ins version. It parses
 * the package proto only when the versions are compatible, and otherwise throws.
 */
package com.google.android.gms.internal.mlkit_common

import android.text.InputFilter
import android.text.method.TransformationMethod
import builtins.BuiltInsVersion
import builtins.ProtoExtensions
import fragment.BuiltInsPackage
import proto.PackageFragmentProto

import java.io.InputStream

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.storage.StorageManager

abstract class Aaronite {
    abstract fun setAllCaps(isAllCaps: Boolean)

    abstract fun isAllCaps(): Boolean

    abstract fun setSingleLine(singleLine: Boolean)

    abstract fun setFilters(filters: Array<InputFilter>): Array<InputFilter>

    abstract fun setTransformationMethod(method: TransformationMethod?): TransformationMethod?

    companion object {
        @JvmStatic
        fun loadBuiltInPackage(
            fqName: FqName,
            storageManager: StorageManager,
            module: ModuleDescriptor,
            stream: InputStream
        ): BuiltInsPackage {
            val ourVersion = BuiltInsVersion.INSTANCE
            // The version check and the parsing both happen inside use, so the stream stays open
            // for parseFrom and is closed before any exception below.
            val (version, packageProto) = stream.use {
                val version = abdicate.a(it)
                // A zero major version requires an exact minor match
                val compatible = when (version.major) {
                    0 -> ourVersion.major == 0 && version.minor == ourVersion.minor
                    else -> version.major == ourVersion.major && version.minor <= ourVersion.minor
                }
                val packageProto = if (compatible) {
                    // The registry is filled before parsing so that parseFrom can use the
                    // registered extensions.
                    val registry = kotlin.reflect.jvm.internal.impl.protobuf.AAAL()
                    ProtoExtensions.registerAll(registry)
                    PackageFragmentProto.PARSER.parseFrom(it, registry) as PackageFragmentProto
                } else null
                Pair(version, packageProto)
            }
            if (packageProto == null) {
                throw UnsupportedOperationException(
                    "Kotlin built-in definition format version is not supported: " +
                            "expected $ourVersion, actual $version. " +
                            "Please update Kotlin"
                )
            }
            return BuiltInsPackage(fqName, storageManager, module, packageProto, version)
        }
    }

}
