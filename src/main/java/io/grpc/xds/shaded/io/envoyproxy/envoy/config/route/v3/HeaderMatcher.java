/*
 * Holds one header match rule as a protocol buffer message. A rule has a header name, two flags
 * (invert_match and treat_missing_header_as_empty), and at most one match criterion from a one-of
 * group: an exact, prefix, suffix or contains string, a RegexMatcher, an Int64Range, a presence
 * boolean, or a StringMatcher. Values enter through the nested Builder, either from setters or
 * from mergeFrom reading wire tags, and buildPartial copies the builder's state into a new
 * message. The message then serves getters, writes itself with writeTo, and caches its size, hash
 * code and initialization result. All one-of members share one Object slot plus an int case
 * number, so setting any member replaces the previous one. String values may be held as String or
 * ByteString and are converted lazily on first access in the other form.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Instances do not change after buildPartial returns. The one exception is that a string field may
 * switch between String and ByteString form, which leaves its value, serialized size and hash
 * unchanged. That is why the memoized size and hash code stay valid for the life of the object.
 */
public final class HeaderMatcher extends
        com.google.protobuf.GeneratedMessageV3 implements
        HeaderMatcherOrBuilder {
    /**
     * These constants are the field numbers used on the wire. hashCode mixes each field's number
     * in before its value, so the same value held in two different fields gives different hashes.
     */
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Holds either a String or a UTF-8 ByteString. getName and getNameBytes store the converted
     * form back, so repeated calls in the same form do no further work. The field is volatile, so
     * a thread that reads it sees the whole reference another thread stored.
     */
    private volatile java.lang.Object name_ = "";
    public static final int EXACT_MATCH_FIELD_NUMBER = 4;
    public static final int SAFE_REGEX_MATCH_FIELD_NUMBER = 11;
    public static final int RANGE_MATCH_FIELD_NUMBER = 6;
    public static final int PRESENT_MATCH_FIELD_NUMBER = 7;
    public static final int PREFIX_MATCH_FIELD_NUMBER = 9;
    public static final int SUFFIX_MATCH_FIELD_NUMBER = 10;
    public static final int CONTAINS_MATCH_FIELD_NUMBER = 12;
    public static final int STRING_MATCH_FIELD_NUMBER = 13;
    public static final int INVERT_MATCH_FIELD_NUMBER = 8;
    /**
     * A proto3 scalar whose default is false. writeTo and getSerializedSize skip it when false, so
     * an explicit false and an unset value produce identical bytes.
     */
    private boolean invertMatch_ = false;
    public static final int TREAT_MISSING_HEADER_AS_EMPTY_FIELD_NUMBER = 14;
    /**
     * Follows the same rules as invertMatch_, but is written under field 14 and only when true.
     */
    private boolean treatMissingHeaderAsEmpty_ = false;
    private static final long serialVersionUID = 0L;

    /**
     * Called only from Builder.buildPartial. The base constructor receives the builder, and the
     * remaining fields keep their initializer defaults until buildPartial0 and buildPartialOneofs
     * overwrite them.
     */
    private HeaderMatcher(GeneratedMessageV3.Builder<?> builder) {
        super(builder);
    }

    /**
     * Builds the all-default message behind DEFAULT_INSTANCE and newInstance: an empty name, both
     * flags false, and case 0, meaning no one-of member is chosen.
     */
    private HeaderMatcher() {
        name_ = "";
    }

    /**
     * Lets the base class create a fresh empty instance reflectively. The parameter only selects
     * this overload and is never read.
     */
    @java.lang.Override
    @SuppressWarnings({"unused"})
    protected java.lang.Object newInstance(
            UnusedPrivateParameter unused) {
        return new HeaderMatcher();
    }

    /**
     * Returns the schema descriptor held by RouteComponentsProto. hashCode mixes this descriptor's
     * hash in first.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
    getDescriptor() {
        return RouteComponentsProto.internal_static_envoy_config_route_v3_HeaderMatcher_descriptor;
    }

    /**
     * Binds the descriptor's fields to the accessor methods of this class and Builder for
     * reflective access. ensureFieldAccessorsInitialized does the binding and returns the table.
     */
    @java.lang.Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        return RouteComponentsProto.internal_static_envoy_config_route_v3_HeaderMatcher_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        HeaderMatcher.class, HeaderMatcher.Builder.class);
    }

    /**
     * Field number of the one-of member currently chosen, where 0 means none. The only values ever
     * assigned are 0, 4, 6, 7, 9, 10, 11, 12 and 13, exactly the numbers forNumber maps, so
     * getHeaderMatchSpecifierCase never returns null for this object.
     */
    private int headerMatchSpecifierCase_ = 0;
    /**
     * Value of the member named by headerMatchSpecifierCase_. It is a String or ByteString for
     * cases 4, 9, 10 and 12, a Boolean for case 7, and a RegexMatcher, Int64Range or StringMatcher
     * for cases 11, 6 and 13. Every reader checks the case number before casting this value.
     */
    private java.lang.Object headerMatchSpecifier_;

    /**
     * Converts the stored number to its enum constant. equals compares these constants, and
     * Builder.mergeFrom switches on them.
     */
    public HeaderMatchSpecifierCase
    getHeaderMatchSpecifierCase() {
        return HeaderMatchSpecifierCase.forNumber(
                headerMatchSpecifierCase_);
    }

    /**
     * <code>string exact_match = 4 [deprecated = true];</code>
     *
     * @return Whether the exactMatch field is set.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.exact_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public boolean hasExactMatch() {
        // Presence comes from the case number, not the value, so an exact_match of "" still
        // reports true here as long as it is the chosen member.
        return headerMatchSpecifierCase_ == 4;
    }

    /**
     * <code>string exact_match = 4 [deprecated = true];</code>
     *
     * @return The exactMatch.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.exact_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public java.lang.String getExactMatch() {
        // Starting from "" means that when another member is chosen, the method returns the empty
        // string and never touches the shared slot.
        java.lang.Object ref = "";
        if (headerMatchSpecifierCase_ == 4) {
            ref = headerMatchSpecifier_;
        }
        // A String is returned directly. Otherwise the slot holds a ByteString, from parsing or
        // from setExactMatchBytes, and it is decoded next.
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            // Writes the decoded String back into the shared slot so later calls skip UTF-8
            // decoding. The case check restricts the write to exact_match's own value.
            if (headerMatchSpecifierCase_ == 4) {
                headerMatchSpecifier_ = s;
            }
            return s;
        }
    }

    /**
     * <code>string exact_match = 4 [deprecated = true];</code>
     *
     * @return The bytes for exactMatch.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.exact_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public com.google.protobuf.ByteString
    getExactMatchBytes() {
        // Bytes counterpart of getExactMatch. A String value is encoded to UTF-8 once and the
        // ByteString is kept in the slot; for example, "abc" becomes a three-byte ByteString that
        // later calls return directly. When exact_match is not chosen, the "" start value yields
        // an empty ByteString and the slot is left untouched.
        java.lang.Object ref = "";
        if (headerMatchSpecifierCase_ == 4) {
            ref = headerMatchSpecifier_;
        }
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            if (headerMatchSpecifierCase_ == 4) {
                headerMatchSpecifier_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <code>.envoy.type.matcher.v3.RegexMatcher safe_regex_match = 11 [deprecated = true];</code>
     *
     * @return Whether the safeRegexMatch field is set.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.safe_regex_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public boolean hasSafeRegexMatch() {
        return headerMatchSpecifierCase_ == 11;
    }

    /**
     * <code>.envoy.type.matcher.v3.RegexMatcher safe_regex_match = 11 [deprecated = true];</code>
     *
     * @return The safeRegexMatch.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.safe_regex_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher getSafeRegexMatch() {
        // Returns the stored RegexMatcher when case 11 is active, and RegexMatcher's default
        // instance otherwise, so callers never receive null.
        if (headerMatchSpecifierCase_ == 11) {
            return (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher) headerMatchSpecifier_;
        }
        return io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.getDefaultInstance();
    }

    /**
     * <code>.envoy.type.matcher.v3.RegexMatcher safe_regex_match = 11 [deprecated = true];</code>
     *
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.safe_regex_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcherOrBuilder getSafeRegexMatchOrBuilder() {
        // On a built message this returns the same object as getSafeRegexMatch, because the
        // message serves as its own read-only view. Only the Builder's version can hand back a
        // live nested builder.
        if (headerMatchSpecifierCase_ == 11) {
            return (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher) headerMatchSpecifier_;
        }
        return io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.getDefaultInstance();
    }

    /**
     * <code>.envoy.type.v3.Int64Range range_match = 6;</code>
     *
     * @return Whether the rangeMatch field is set.
     */
    @java.lang.Override
    public boolean hasRangeMatch() {
        return headerMatchSpecifierCase_ == 6;
    }

    /**
     * <code>.envoy.type.v3.Int64Range range_match = 6;</code>
     *
     * @return The rangeMatch.
     */
    @java.lang.Override
    public io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range getRangeMatch() {
        // Returns the Int64Range stored under case 6, or Int64Range's default instance when
        // another member or none is chosen.
        if (headerMatchSpecifierCase_ == 6) {
            return (io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range) headerMatchSpecifier_;
        }
        return io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.getDefaultInstance();
    }

    /**
     * <code>.envoy.type.v3.Int64Range range_match = 6;</code>
     */
    @java.lang.Override
    public io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64RangeOrBuilder getRangeMatchOrBuilder() {
        // Returns the same object as getRangeMatch, for the same reason as
        // getSafeRegexMatchOrBuilder.
        if (headerMatchSpecifierCase_ == 6) {
            return (io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range) headerMatchSpecifier_;
        }
        return io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.getDefaultInstance();
    }

    /**
     * <code>bool present_match = 7;</code>
     *
     * @return Whether the presentMatch field is set.
     */
    public boolean hasPresentMatch() {
        return headerMatchSpecifierCase_ == 7;
    }

    /**
     * <code>bool present_match = 7;</code>
     *
     * @return The presentMatch.
     */
    public boolean getPresentMatch() {
        // The slot holds a boxed Boolean for case 7, and the cast plus auto-unboxing yield the
        // primitive. When present_match is not chosen this returns false, so only hasPresentMatch
        // can tell "set to false" apart from "not set".
        if (headerMatchSpecifierCase_ == 7) {
            return (java.lang.Boolean) headerMatchSpecifier_;
        }
        return false;
    }

    /**
     * <code>string prefix_match = 9 [deprecated = true];</code>
     *
     * @return Whether the prefixMatch field is set.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.prefix_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public boolean hasPrefixMatch() {
        return headerMatchSpecifierCase_ == 9;
    }

    /**
     * <code>string prefix_match = 9 [deprecated = true];</code>
     *
     * @return The prefixMatch.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.prefix_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public java.lang.String getPrefixMatch() {
        // Same lazy String/ByteString handling as getExactMatch, keyed on case 9. A prefix and an
        // exact value can never be held at once because they share one slot.
        java.lang.Object ref = "";
        if (headerMatchSpecifierCase_ == 9) {
            ref = headerMatchSpecifier_;
        }
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (headerMatchSpecifierCase_ == 9) {
                headerMatchSpecifier_ = s;
            }
            return s;
        }
    }

    /**
     * <code>string prefix_match = 9 [deprecated = true];</code>
     *
     * @return The bytes for prefixMatch.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.prefix_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public com.google.protobuf.ByteString
    getPrefixMatchBytes() {
        // Bytes view of prefix_match. It caches the UTF-8 encoding in the slot under case 9, as
        // getExactMatchBytes does under case 4.
        java.lang.Object ref = "";
        if (headerMatchSpecifierCase_ == 9) {
            ref = headerMatchSpecifier_;
        }
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            if (headerMatchSpecifierCase_ == 9) {
                headerMatchSpecifier_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <code>string suffix_match = 10 [deprecated = true];</code>
     *
     * @return Whether the suffixMatch field is set.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.suffix_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public boolean hasSuffixMatch() {
        return headerMatchSpecifierCase_ == 10;
    }

    /**
     * <code>string suffix_match = 10 [deprecated = true];</code>
     *
     * @return The suffixMatch.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.suffix_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public java.lang.String getSuffixMatch() {
        // Case 10 version of the lazy string getter. It returns "" when another member is chosen,
        // which looks the same as an empty suffix unless hasSuffixMatch is checked.
        java.lang.Object ref = "";
        if (headerMatchSpecifierCase_ == 10) {
            ref = headerMatchSpecifier_;
        }
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (headerMatchSpecifierCase_ == 10) {
                headerMatchSpecifier_ = s;
            }
            return s;
        }
    }

    /**
     * <code>string suffix_match = 10 [deprecated = true];</code>
     *
     * @return The bytes for suffixMatch.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.suffix_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public com.google.protobuf.ByteString
    getSuffixMatchBytes() {
        // Encodes and caches suffix_match under case 10, and returns an empty ByteString when
        // suffix is not the chosen member.
        java.lang.Object ref = "";
        if (headerMatchSpecifierCase_ == 10) {
            ref = headerMatchSpecifier_;
        }
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            if (headerMatchSpecifierCase_ == 10) {
                headerMatchSpecifier_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <code>string contains_match = 12 [deprecated = true];</code>
     *
     * @return Whether the containsMatch field is set.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.contains_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public boolean hasContainsMatch() {
        return headerMatchSpecifierCase_ == 12;
    }

    /**
     * <code>string contains_match = 12 [deprecated = true];</code>
     *
     * @return The containsMatch.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.contains_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public java.lang.String getContainsMatch() {
        // Case 12 version of the lazy string getter. Decoding and caching happen only while
        // contains_match is the chosen member.
        java.lang.Object ref = "";
        if (headerMatchSpecifierCase_ == 12) {
            ref = headerMatchSpecifier_;
        }
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            if (headerMatchSpecifierCase_ == 12) {
                headerMatchSpecifier_ = s;
            }
            return s;
        }
    }

    /**
     * <code>string contains_match = 12 [deprecated = true];</code>
     *
     * @return The bytes for containsMatch.
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.contains_match is deprecated.
     */
    @java.lang.Deprecated
    @java.lang.Override
    public com.google.protobuf.ByteString
    getContainsMatchBytes() {
        // Bytes view of contains_match, cached in the slot under case 12.
        java.lang.Object ref = "";
        if (headerMatchSpecifierCase_ == 12) {
            ref = headerMatchSpecifier_;
        }
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            if (headerMatchSpecifierCase_ == 12) {
                headerMatchSpecifier_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <code>.envoy.type.matcher.v3.StringMatcher string_match = 13;</code>
     *
     * @return Whether the stringMatch field is set.
     */
    @java.lang.Override
    public boolean hasStringMatch() {
        return headerMatchSpecifierCase_ == 13;
    }

    /**
     * <code>.envoy.type.matcher.v3.StringMatcher string_match = 13;</code>
     *
     * @return The stringMatch.
     */
    @java.lang.Override
    public io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher getStringMatch() {
        // Returns the stored StringMatcher for case 13, and StringMatcher's default instance
        // otherwise, so callers never receive null.
        if (headerMatchSpecifierCase_ == 13) {
            return (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher) headerMatchSpecifier_;
        }
        return io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.getDefaultInstance();
    }

    /**
     * <code>.envoy.type.matcher.v3.StringMatcher string_match = 13;</code>
     */
    @java.lang.Override
    public io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcherOrBuilder getStringMatchOrBuilder() {
        // On the message this returns the same object as getStringMatch.
        if (headerMatchSpecifierCase_ == 13) {
            return (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher) headerMatchSpecifier_;
        }
        return io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.getDefaultInstance();
    }

    /**
     * @return The name.
     */
    @java.lang.Override
    public java.lang.String getName() {
        // name_ is not part of the one-of, so this getter always reads and caches its own field
        // without a case check. A ByteString from the parser is decoded once and replaced by the
        // String.
        java.lang.Object ref = name_;
        if (ref instanceof java.lang.String) {
            return (java.lang.String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            java.lang.String s = bs.toStringUtf8();
            name_ = s;
            return s;
        }
    }

    /**
     * @return The bytes for name.
     */
    @java.lang.Override
    public com.google.protobuf.ByteString
    getNameBytes() {
        // Encodes a String name to UTF-8 and keeps the ByteString, so a later call returns it
        // directly and getName would then decode it back.
        java.lang.Object ref = name_;
        if (ref instanceof java.lang.String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (java.lang.String) ref);
            name_ = b;
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    /**
     * <code>bool invert_match = 8;</code>
     *
     * @return The invertMatch.
     */
    @java.lang.Override
    public boolean getInvertMatch() {
        return invertMatch_;
    }

    /**
     * <code>bool treat_missing_header_as_empty = 14;</code>
     *
     * @return The treatMissingHeaderAsEmpty.
     */
    @java.lang.Override
    public boolean getTreatMissingHeaderAsEmpty() {
        return treatMissingHeaderAsEmpty_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed, 0 means false, 1 means true. Only 1 is
     * ever stored, because the message has no required fields.
     */
    private byte memoizedIsInitialized = -1;

    /**
     * Checks the cache first. Nothing can make this message incomplete, so the first call records
     * 1 and every call returns true; as a result, build never throws for missing fields of this
     * type.
     */
    @java.lang.Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    /**
     * Writes fields in ascending field-number order (1, 4, 6, 7, 8, 9 through 14), followed by
     * unknown fields. Each one-of branch is guarded by the case number, so exactly one of fields
     * 4, 6, 7 and 9–13 is written, or none. Whatever is written here must match what
     * getSerializedSize counts, or a buffer sized from that count will not fit the output.
     */
    @java.lang.Override
    public void writeTo(com.google.protobuf.CodedOutputStream output)
            throws java.io.IOException {
        // Skips an empty name in either String or ByteString form, so "" and an unset name produce
        // the same bytes.
        if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(name_)) {
            com.google.protobuf.GeneratedMessageV3.writeString(output,
                    1, name_);
        }
        if (headerMatchSpecifierCase_ == 4) {
            // writeString accepts the slot as it stands, whether it holds a String or a
            // ByteString, so no conversion is forced here.
            com.google.protobuf.GeneratedMessageV3.writeString(output, 4, headerMatchSpecifier_);
        }
        if (headerMatchSpecifierCase_ == 6) {
            output.writeMessage(6, (io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range) headerMatchSpecifier_);
        }
        if (headerMatchSpecifierCase_ == 7) {
            // A present_match of false is still written, because a one-of member's presence comes
            // from its case, not its value. invertMatch_ just below works the other way and is
            // skipped when false.
            output.writeBool(
                    7, (boolean) ((java.lang.Boolean) headerMatchSpecifier_));
        }
        if (invertMatch_ != false) {
            output.writeBool(8, invertMatch_);
        }
        if (headerMatchSpecifierCase_ == 9) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 9, headerMatchSpecifier_);
        }
        if (headerMatchSpecifierCase_ == 10) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 10, headerMatchSpecifier_);
        }
        if (headerMatchSpecifierCase_ == 11) {
            output.writeMessage(11, (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher) headerMatchSpecifier_);
        }
        if (headerMatchSpecifierCase_ == 12) {
            com.google.protobuf.GeneratedMessageV3.writeString(output, 12, headerMatchSpecifier_);
        }
        if (headerMatchSpecifierCase_ == 13) {
            output.writeMessage(13, (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher) headerMatchSpecifier_);
        }
        if (treatMissingHeaderAsEmpty_ != false) {
            output.writeBool(14, treatMissingHeaderAsEmpty_);
        }
        // Fields the parser did not recognise are written back unchanged after the known ones, so
        // they survive a parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    /**
     * Returns memoizedSize if an earlier call stored it (-1 means not yet computed). The sum
     * mirrors writeTo field by field. For example, a message holding only the name "ab" costs one
     * tag byte, one length byte and two data bytes, for a total of 4.
     */
    @java.lang.Override
    public int getSerializedSize() {
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(name_)) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, name_);
        }
        // Like writeTo, only the chosen one-of member adds to the size; its value may be a String
        // or a ByteString here.
        if (headerMatchSpecifierCase_ == 4) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(4, headerMatchSpecifier_);
        }
        if (headerMatchSpecifierCase_ == 6) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(6, (io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range) headerMatchSpecifier_);
        }
        if (headerMatchSpecifierCase_ == 7) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(7, (boolean) ((java.lang.Boolean) headerMatchSpecifier_));
        }
        if (invertMatch_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(8, invertMatch_);
        }
        if (headerMatchSpecifierCase_ == 9) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(9, headerMatchSpecifier_);
        }
        if (headerMatchSpecifierCase_ == 10) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(10, headerMatchSpecifier_);
        }
        if (headerMatchSpecifierCase_ == 11) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(11, (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher) headerMatchSpecifier_);
        }
        if (headerMatchSpecifierCase_ == 12) {
            size += com.google.protobuf.GeneratedMessageV3.computeStringSize(12, headerMatchSpecifier_);
        }
        if (headerMatchSpecifierCase_ == 13) {
            size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(13, (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher) headerMatchSpecifier_);
        }
        if (treatMissingHeaderAsEmpty_ != false) {
            size += com.google.protobuf.CodedOutputStream
                    .computeBoolSize(14, treatMissingHeaderAsEmpty_);
        }
        // Unknown fields are counted too, then the total is cached. The cache stays correct
        // because known values never change after construction.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    /**
     * Two messages are equal when the name, both flags, the chosen one-of member and its value,
     * and the unknown fields all match. Getters are used instead of raw fields, so a String in one
     * message equals the same text held as a ByteString in the other.
     */
    @java.lang.Override
    public boolean equals(final java.lang.Object obj) {
        if (obj == this) {
            return true;
        }
        // An argument that is not a HeaderMatcher is handed to the base class comparison instead
        // of returning false here.
        if (!(obj instanceof HeaderMatcher)) {
            return super.equals(obj);
        }
        HeaderMatcher other = (HeaderMatcher) obj;

        // getName may convert and cache name_ on either object as a side effect, without changing
        // its value.
        if (!getName()
                .equals(other.getName())) {
            return false;
        }
        if (getInvertMatch()
                != other.getInvertMatch()) {
            return false;
        }
        if (getTreatMissingHeaderAsEmpty()
                != other.getTreatMissingHeaderAsEmpty()) {
            return false;
        }
        // Comparing cases before values keeps an exact_match of "" from equalling a prefix_match
        // of "", even though each message's getter for the other field would also return "".
        if (!getHeaderMatchSpecifierCase().equals(other.getHeaderMatchSpecifierCase())) {
            return false;
        }
        // Only the active member is compared, and case 0 leaves nothing more to check. For case 7
        // the primitives are compared, so two messages that both chose present_match=false are
        // equal.
        switch (headerMatchSpecifierCase_) {
            case 4:
                if (!getExactMatch()
                        .equals(other.getExactMatch())) {
                    return false;
                }
                break;
            case 11:
                if (!getSafeRegexMatch()
                        .equals(other.getSafeRegexMatch())) {
                    return false;
                }
                break;
            case 6:
                if (!getRangeMatch()
                        .equals(other.getRangeMatch())) {
                    return false;
                }
                break;
            case 7:
                if (getPresentMatch()
                        != other.getPresentMatch()) {
                    return false;
                }
                break;
            case 9:
                if (!getPrefixMatch()
                        .equals(other.getPrefixMatch())) {
                    return false;
                }
                break;
            case 10:
                if (!getSuffixMatch()
                        .equals(other.getSuffixMatch())) {
                    return false;
                }
                break;
            case 12:
                if (!getContainsMatch()
                        .equals(other.getContainsMatch())) {
                    return false;
                }
                break;
            case 13:
                if (!getStringMatch()
                        .equals(other.getStringMatch())) {
                    return false;
                }
                break;
            case 0:
            default:
        }
        // Equal known fields are not enough; unknown fields carried from parsing must match as
        // well.
        if (!getUnknownFields().equals(other.getUnknownFields())) {
            return false;
        }
        return true;
    }

    /**
     * A memoizedHashCode of 0 means the hash is not yet computed. The hash mixes, in a fixed
     * order, the descriptor and then each field's number and value, with a different multiplier at
     * each step; only the active one-of member contributes. Any field added to equals must also be
     * mixed in here, or equal messages could hash differently.
     */
    @java.lang.Override
    public int hashCode() {
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // The name and both flags are always mixed in, even at their defaults, matching how equals
        // compares them unconditionally.
        hash = (37 * hash) + NAME_FIELD_NUMBER;
        hash = (53 * hash) + getName().hashCode();
        hash = (37 * hash) + INVERT_MATCH_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getInvertMatch());
        hash = (37 * hash) + TREAT_MISSING_HEADER_AS_EMPTY_FIELD_NUMBER;
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                getTreatMissingHeaderAsEmpty());
        // The field number goes in before the value, so prefix_match "x" and suffix_match "x" give
        // different hashes even though their strings hash alike.
        switch (headerMatchSpecifierCase_) {
            case 4:
                hash = (37 * hash) + EXACT_MATCH_FIELD_NUMBER;
                hash = (53 * hash) + getExactMatch().hashCode();
                break;
            case 11:
                hash = (37 * hash) + SAFE_REGEX_MATCH_FIELD_NUMBER;
                hash = (53 * hash) + getSafeRegexMatch().hashCode();
                break;
            case 6:
                hash = (37 * hash) + RANGE_MATCH_FIELD_NUMBER;
                hash = (53 * hash) + getRangeMatch().hashCode();
                break;
            case 7:
                hash = (37 * hash) + PRESENT_MATCH_FIELD_NUMBER;
                hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(
                        getPresentMatch());
                break;
            case 9:
                hash = (37 * hash) + PREFIX_MATCH_FIELD_NUMBER;
                hash = (53 * hash) + getPrefixMatch().hashCode();
                break;
            case 10:
                hash = (37 * hash) + SUFFIX_MATCH_FIELD_NUMBER;
                hash = (53 * hash) + getSuffixMatch().hashCode();
                break;
            case 12:
                hash = (37 * hash) + CONTAINS_MATCH_FIELD_NUMBER;
                hash = (53 * hash) + getContainsMatch().hashCode();
                break;
            case 13:
                hash = (37 * hash) + STRING_MATCH_FIELD_NUMBER;
                hash = (53 * hash) + getStringMatch().hashCode();
                break;
            case 0:
            default:
        }
        // Unknown fields are mixed in last, matching their final check in equals, and the result
        // is cached.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    /**
     * Every parseFrom overload passes its input to PARSER, which fills a Builder through mergeFrom
     * and returns buildPartial. Malformed bytes raise InvalidProtocolBufferException carrying
     * whatever was read.
     */
    public static HeaderMatcher parseFrom(
            java.nio.ByteBuffer data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    /**
     * The registry is passed through to Builder.mergeFrom, which throws NullPointerException when
     * it is null.
     */
    public static HeaderMatcher parseFrom(
            java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HeaderMatcher parseFrom(
            com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HeaderMatcher parseFrom(
            com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static HeaderMatcher parseFrom(byte[] data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static HeaderMatcher parseFrom(
            byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    /**
     * Stream overloads use parseWithIOException, so a read failure reaches the caller as
     * IOException instead of being wrapped as a parse error.
     */
    public static HeaderMatcher parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static HeaderMatcher parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads a varint length prefix, then exactly that many bytes, so several messages can be read
     * in sequence from one stream. A stream already at its end yields null.
     */
    public static HeaderMatcher parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static HeaderMatcher parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * Reads from the stream's current position, leaving the stream open for further reads by the
     * caller.
     */
    public static HeaderMatcher parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static HeaderMatcher parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    /**
     * newBuilderForType, newBuilder and toBuilder all begin from DEFAULT_INSTANCE, so a new
     * Builder starts empty.
     */
    @java.lang.Override
    public Builder newBuilderForType() {
        return newBuilder();
    }

    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    /**
     * Copies the prototype into a fresh builder with mergeFrom. Since the builder starts empty,
     * mergeFrom's rule of skipping an empty name and false flags loses nothing.
     */
    public static Builder newBuilder(HeaderMatcher prototype) {
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    /**
     * The default instance gets a plain new Builder, avoiding a merge that would copy nothing. Any
     * other message is copied with mergeFrom.
     */
    @java.lang.Override
    public Builder toBuilder() {
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    /**
     * Creates a builder tied to a parent builder, so its changes are reported to that parent
     * through onChanged.
     */
    @java.lang.Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Mutable counterpart of the message. Singular fields live in plain fields, with bits in
     * bitField0_ recording which were set. One-of members use the same case/slot pair as the
     * message, except that the three message-typed members may live instead in lazily created
     * SingleFieldBuilderV3 objects. buildPartial copies this state into a new HeaderMatcher.
     */
    public static final class Builder extends
            com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
            HeaderMatcherOrBuilder {
        /**
         * Same meaning as in the message. Whenever case 6, 11 or 13 is active and the matching
         * field builder exists, readers take the value from that builder and ignore this slot.
         */
        private int headerMatchSpecifierCase_ = 0;
        private java.lang.Object headerMatchSpecifier_;
        /**
         * Bit 0x1 marks name, 0x200 marks invertMatch and 0x400 marks treatMissingHeaderAsEmpty as
         * set. For example, setName followed by setInvertMatch leaves 0x201, so a build copies
         * both, while treatMissingHeaderAsEmpty keeps the message default of false.
         */
        private int bitField0_;

        public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
            return RouteComponentsProto.internal_static_envoy_config_route_v3_HeaderMatcher_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return RouteComponentsProto.internal_static_envoy_config_route_v3_HeaderMatcher_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            HeaderMatcher.class, Builder.class);
        }

        private Builder() {
        }

        private Builder(
                BuilderParent parent) {
            super(parent);
        }

        /**
         * Resets every field to its default and clears the bits and the case. Existing field
         * builders are emptied rather than dropped, so a later getXBuilder call reuses them.
         */
        @java.lang.Override
        public Builder clear() {
            super.clear();
            bitField0_ = 0;
            name_ = "";
            if (safeRegexMatchBuilder_ != null) {
                safeRegexMatchBuilder_.clear();
            }
            if (rangeMatchBuilder_ != null) {
                rangeMatchBuilder_.clear();
            }
            if (stringMatchBuilder_ != null) {
                stringMatchBuilder_.clear();
            }
            invertMatch_ = false;
            treatMissingHeaderAsEmpty_ = false;
            headerMatchSpecifierCase_ = 0;
            headerMatchSpecifier_ = null;
            return this;
        }

        @java.lang.Override
        public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
            return RouteComponentsProto.internal_static_envoy_config_route_v3_HeaderMatcher_descriptor;
        }

        @java.lang.Override
        public HeaderMatcher getDefaultInstanceForType() {
            return HeaderMatcher.getDefaultInstance();
        }

        /**
         * Builds, then checks isInitialized. For this type the check always passes, so build and
         * buildPartial return equal messages.
         */
        @java.lang.Override
        public HeaderMatcher build() {
            HeaderMatcher result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        /**
         * Creates the message and copies flagged singular fields only when at least one bit is
         * set. It always copies the one-of, because case 0 is itself a valid state to carry over.
         */
        @java.lang.Override
        public HeaderMatcher buildPartial() {
            HeaderMatcher result = new HeaderMatcher(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        /**
         * Copies each singular field whose bit is set. Fields whose bit is clear keep the
         * message's initializer defaults, which equal the builder's cleared values, so skipping
         * them changes nothing.
         */
        private void buildPartial0(HeaderMatcher result) {
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.name_ = name_;
            }
            if (((from_bitField0_ & 0x00000200) != 0)) {
                result.invertMatch_ = invertMatch_;
            }
            if (((from_bitField0_ & 0x00000400) != 0)) {
                result.treatMissingHeaderAsEmpty_ = treatMissingHeaderAsEmpty_;
            }
        }

        /**
         * Copies the case and the raw slot first. Then, for case 11, 6 or 13, the slot is replaced
         * with a message built from the field builder if one exists, because the slot is null or
         * stale while that builder holds the value. For example, after edits through
         * getRangeMatchBuilder, the slot is null and the result takes rangeMatchBuilder_.build().
         */
        private void buildPartialOneofs(HeaderMatcher result) {
            result.headerMatchSpecifierCase_ = headerMatchSpecifierCase_;
            result.headerMatchSpecifier_ = this.headerMatchSpecifier_;
            if (headerMatchSpecifierCase_ == 11 &&
                    safeRegexMatchBuilder_ != null) {
                result.headerMatchSpecifier_ = safeRegexMatchBuilder_.build();
            }
            if (headerMatchSpecifierCase_ == 6 &&
                    rangeMatchBuilder_ != null) {
                result.headerMatchSpecifier_ = rangeMatchBuilder_.build();
            }
            if (headerMatchSpecifierCase_ == 13 &&
                    stringMatchBuilder_ != null) {
                result.headerMatchSpecifier_ = stringMatchBuilder_.build();
            }
        }

        /**
         * Another HeaderMatcher takes the typed merge below; any other message goes through the
         * base class's reflective merge.
         */
        @java.lang.Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            if (other instanceof HeaderMatcher) {
                return mergeFrom((HeaderMatcher) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        /**
         * Merges under proto3 rules: a non-empty name and true flags in other overwrite this
         * builder's values, while an empty name or a false flag leaves them alone. The one-of
         * takes other's member if other has one; a message-typed member is merged into ours when
         * we already hold the same member, and string and boolean members replace ours.
         */
        public Builder mergeFrom(HeaderMatcher other) {
            // Merging the default instance changes nothing, so the method returns early without
            // calling onChanged.
            if (other == HeaderMatcher.getDefaultInstance()) {
                return this;
            }
            if (!other.getName().isEmpty()) {
                // Takes other's raw name_, which may be a String or a ByteString; the builder's
                // getters handle either form.
                name_ = other.name_;
                bitField0_ |= 0x00000001;
                onChanged();
            }
            // Because false means "no change" here, a merge can turn a flag on but never off;
            // clearInvertMatch is the way to reset it.
            if (other.getInvertMatch() != false) {
                setInvertMatch(other.getInvertMatch());
            }
            if (other.getTreatMissingHeaderAsEmpty() != false) {
                setTreatMissingHeaderAsEmpty(other.getTreatMissingHeaderAsEmpty());
            }
            switch (other.getHeaderMatchSpecifierCase()) {
                // String members copy the raw slot object and set the case, so whatever member
                // this builder held before, of any kind, is dropped.
                case EXACT_MATCH: {
                    headerMatchSpecifierCase_ = 4;
                    headerMatchSpecifier_ = other.headerMatchSpecifier_;
                    onChanged();
                    break;
                }
                // Message-typed members go through mergeXxx, which merges field by field when this
                // builder already holds the same member and replaces otherwise.
                case SAFE_REGEX_MATCH: {
                    mergeSafeRegexMatch(other.getSafeRegexMatch());
                    break;
                }
                case RANGE_MATCH: {
                    mergeRangeMatch(other.getRangeMatch());
                    break;
                }
                case PRESENT_MATCH: {
                    // present_match is copied even when false, because other choosing it is what
                    // matters, not its value.
                    setPresentMatch(other.getPresentMatch());
                    break;
                }
                case PREFIX_MATCH: {
                    headerMatchSpecifierCase_ = 9;
                    headerMatchSpecifier_ = other.headerMatchSpecifier_;
                    onChanged();
                    break;
                }
                case SUFFIX_MATCH: {
                    headerMatchSpecifierCase_ = 10;
                    headerMatchSpecifier_ = other.headerMatchSpecifier_;
                    onChanged();
                    break;
                }
                case CONTAINS_MATCH: {
                    headerMatchSpecifierCase_ = 12;
                    headerMatchSpecifier_ = other.headerMatchSpecifier_;
                    onChanged();
                    break;
                }
                case STRING_MATCH: {
                    mergeStringMatch(other.getStringMatch());
                    break;
                }
                case HEADERMATCHSPECIFIER_NOT_SET: {
                    break;
                }
            }
            // Unknown fields from both sides are combined. The final onChanged reports the merge
            // even if only unknown fields changed.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        /**
         * No field is required, so a builder is always ready to build.
         */
        @java.lang.Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Reads tag/value pairs until the input ends, merging each into this builder. A repeated
         * singular field keeps its last value, and a repeated message field is merged. Each tag
         * equals field number × 8 + wire type; for example, name is field 1 with length-delimited
         * type 2, giving 10.
         */
        @java.lang.Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // The registry is required even though this message has no extensions, and a null one
            // fails here before any bytes are read.
            if (extensionRegistry == null) {
                throw new java.lang.NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input or of a length-limited
                        // sub-message, which ends the loop.
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // readStringRequireUtf8 rejects invalid UTF-8 with
                            // InvalidProtocolBufferException, so parsed string fields always hold
                            // valid text.
                            name_ = input.readStringRequireUtf8();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 10
                        // Tag 34 is field 4, length-delimited (4 × 8 + 2). Storing it replaces
                        // whatever the one-of held, so when several one-of fields appear, the last
                        // one wins.
                        case 34: {
                            java.lang.String s = input.readStringRequireUtf8();
                            headerMatchSpecifierCase_ = 4;
                            headerMatchSpecifier_ = s;
                            break;
                        } // case 34
                        // Tag 50 is field 6 (6 × 8 + 2). The bytes merge into the field builder's
                        // nested builder, which getRangeMatchFieldBuilder seeds with the default
                        // instance if another member was active. A second field 6 therefore merges
                        // into the first, while an earlier field 9 is discarded.
                        case 50: {
                            input.readMessage(
                                    getRangeMatchFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            headerMatchSpecifierCase_ = 6;
                            break;
                        } // case 50
                        // Tag 56 is field 7 as a varint (7 × 8 + 0). The boolean is stored boxed
                        // in the slot, which is the form getPresentMatch casts back.
                        case 56: {
                            headerMatchSpecifier_ = input.readBool();
                            headerMatchSpecifierCase_ = 7;
                            break;
                        } // case 56
                        // Tag 64 is field 8 as a varint. The value and its bit are stored even
                        // when false, so an explicit false on the wire still sets bit 0x200.
                        case 64: {
                            invertMatch_ = input.readBool();
                            bitField0_ |= 0x00000200;
                            break;
                        } // case 64
                        // Tags 74, 82 and 98 are fields 9, 10 and 12, all length-delimited and
                        // handled like field 4.
                        case 74: {
                            java.lang.String s = input.readStringRequireUtf8();
                            headerMatchSpecifierCase_ = 9;
                            headerMatchSpecifier_ = s;
                            break;
                        } // case 74
                        case 82: {
                            java.lang.String s = input.readStringRequireUtf8();
                            headerMatchSpecifierCase_ = 10;
                            headerMatchSpecifier_ = s;
                            break;
                        } // case 82
                        // Tag 90 is field 11 (11 × 8 + 2), merged into the regex field builder the
                        // same way field 6 is.
                        case 90: {
                            input.readMessage(
                                    getSafeRegexMatchFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            headerMatchSpecifierCase_ = 11;
                            break;
                        } // case 90
                        case 98: {
                            java.lang.String s = input.readStringRequireUtf8();
                            headerMatchSpecifierCase_ = 12;
                            headerMatchSpecifier_ = s;
                            break;
                        } // case 98
                        // Tag 106 is field 13 (13 × 8 + 2), the StringMatcher member, read the
                        // same way.
                        case 106: {
                            input.readMessage(
                                    getStringMatchFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            headerMatchSpecifierCase_ = 13;
                            break;
                        } // case 106
                        // Tag 112 is field 14 as a varint (14 × 8 + 0), tracked by bit 0x400.
                        case 112: {
                            treatMissingHeaderAsEmpty_ = input.readBool();
                            bitField0_ |= 0x00000400;
                            break;
                        } // case 112
                        // Any other tag is kept as an unknown field, including a known field
                        // number that arrives with an unexpected wire type, such as tag 8 for
                        // field 1. parseUnknownField returns false only for an end-group tag,
                        // which also ends this message.
                        default: {
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // When the parse exception wraps an I/O failure, that IOException is rethrown
                // instead; other parse errors propagate unchanged.
                throw e.unwrapIOException();
            } finally {
                // Runs whether or not parsing failed, so a parent builder learns of fields merged
                // before the error.
                onChanged();
            } // finally
            return this;
        }

        public HeaderMatchSpecifierCase
        getHeaderMatchSpecifierCase() {
            return HeaderMatchSpecifierCase.forNumber(
                    headerMatchSpecifierCase_);
        }

        /**
         * Drops whichever member is set by resetting the case and the slot. An existing field
         * builder is left as it is, but readers ignore it while its case is not active.
         */
        public Builder clearHeaderMatchSpecifier() {
            headerMatchSpecifierCase_ = 0;
            headerMatchSpecifier_ = null;
            onChanged();
            return this;
        }

        /**
         * Builder copy of the name, held as a String or a ByteString like the message's field.
         */
        private java.lang.Object name_ = "";

        /**
         * @return The name.
         */
        public java.lang.String getName() {
            // Decodes a ByteString, from parsing or setNameBytes, once and keeps the resulting
            // String.
            java.lang.Object ref = name_;
            if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                name_ = s;
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * @return The bytes for name.
         */
        public com.google.protobuf.ByteString
        getNameBytes() {
            java.lang.Object ref = name_;
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                name_ = b;
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * @param value The name to set.
         * @return This builder for chaining.
         */
        public Builder setName(
                java.lang.String value) {
            // Null is rejected. An empty string is accepted and sets bit 0x1, though the built
            // message is then the same as one with no name set.
            if (value == null) {
                throw new NullPointerException();
            }
            name_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * @return This builder for chaining.
         */
        public Builder clearName() {
            // Restores the default empty name and clears bit 0x1, so buildPartial0 leaves the
            // message's initializer value in place.
            name_ = getDefaultInstance().getName();
            bitField0_ = (bitField0_ & ~0x00000001);
            onChanged();
            return this;
        }

        /**
         * @param value The bytes for name to set.
         * @return This builder for chaining.
         */
        public Builder setNameBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8 with IllegalArgumentException before storing
            // them, matching the check the parser makes.
            checkByteStringIsUtf8(value);
            name_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>string exact_match = 4 [deprecated = true];</code>
         *
         * @return Whether the exactMatch field is set.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.exact_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public boolean hasExactMatch() {
            return headerMatchSpecifierCase_ == 4;
        }

        /**
         * <code>string exact_match = 4 [deprecated = true];</code>
         *
         * @return The exactMatch.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.exact_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public java.lang.String getExactMatch() {
            // Same lazy decoding as the message's getter, applied to the builder's own slot.
            java.lang.Object ref = "";
            if (headerMatchSpecifierCase_ == 4) {
                ref = headerMatchSpecifier_;
            }
            if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                if (headerMatchSpecifierCase_ == 4) {
                    headerMatchSpecifier_ = s;
                }
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * <code>string exact_match = 4 [deprecated = true];</code>
         *
         * @return The bytes for exactMatch.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.exact_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public com.google.protobuf.ByteString
        getExactMatchBytes() {
            java.lang.Object ref = "";
            if (headerMatchSpecifierCase_ == 4) {
                ref = headerMatchSpecifier_;
            }
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                if (headerMatchSpecifierCase_ == 4) {
                    headerMatchSpecifier_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string exact_match = 4 [deprecated = true];</code>
         *
         * @param value The exactMatch to set.
         * @return This builder for chaining.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.exact_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder setExactMatch(
                java.lang.String value) {
            // Choosing exact_match replaces any other member, including a message member whose
            // field builder stays allocated but is no longer read.
            if (value == null) {
                throw new NullPointerException();
            }
            headerMatchSpecifierCase_ = 4;
            headerMatchSpecifier_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string exact_match = 4 [deprecated = true];</code>
         *
         * @return This builder for chaining.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.exact_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder clearExactMatch() {
            // Acts only when exact_match is the active member; calling it while, say, prefix_match
            // is set leaves prefix_match in place.
            if (headerMatchSpecifierCase_ == 4) {
                headerMatchSpecifierCase_ = 0;
                headerMatchSpecifier_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * <code>string exact_match = 4 [deprecated = true];</code>
         *
         * @param value The bytes for exactMatch to set.
         * @return This builder for chaining.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.exact_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder setExactMatchBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 first, so an invalid value throws before the case or slot changes.
            checkByteStringIsUtf8(value);
            headerMatchSpecifierCase_ = 4;
            headerMatchSpecifier_ = value;
            onChanged();
            return this;
        }

        /**
         * Created on the first call to getSafeRegexMatchFieldBuilder and never set back to null.
         * While it exists and case 11 is active, it holds the regex value instead of the slot.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcherOrBuilder> safeRegexMatchBuilder_;

        /**
         * <code>.envoy.type.matcher.v3.RegexMatcher safe_regex_match = 11 [deprecated = true];</code>
         *
         * @return Whether the safeRegexMatch field is set.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.safe_regex_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public boolean hasSafeRegexMatch() {
            return headerMatchSpecifierCase_ == 11;
        }

        /**
         * <code>.envoy.type.matcher.v3.RegexMatcher safe_regex_match = 11 [deprecated = true];</code>
         *
         * @return The safeRegexMatch.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.safe_regex_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher getSafeRegexMatch() {
            // Reads from the slot when no field builder exists, and from the builder otherwise.
            // Either way, a non-regex case gives RegexMatcher's default instance.
            if (safeRegexMatchBuilder_ == null) {
                if (headerMatchSpecifierCase_ == 11) {
                    return (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher) headerMatchSpecifier_;
                }
                return io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.getDefaultInstance();
            } else {
                if (headerMatchSpecifierCase_ == 11) {
                    return safeRegexMatchBuilder_.getMessage();
                }
                return io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.getDefaultInstance();
            }
        }

        /**
         * <code>.envoy.type.matcher.v3.RegexMatcher safe_regex_match = 11 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.safe_regex_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder setSafeRegexMatch(io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher value) {
            // Without a field builder, the value goes straight into the slot after a null check;
            // with one, setMessage stores it there instead. The case is set last on both paths.
            if (safeRegexMatchBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                headerMatchSpecifier_ = value;
                onChanged();
            } else {
                safeRegexMatchBuilder_.setMessage(value);
            }
            headerMatchSpecifierCase_ = 11;
            return this;
        }

        /**
         * <code>.envoy.type.matcher.v3.RegexMatcher safe_regex_match = 11 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.safe_regex_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder setSafeRegexMatch(
                io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.Builder builderForValue) {
            // Builds builderForValue immediately and stores that snapshot, so later changes to
            // builderForValue are not seen here.
            if (safeRegexMatchBuilder_ == null) {
                headerMatchSpecifier_ = builderForValue.build();
                onChanged();
            } else {
                safeRegexMatchBuilder_.setMessage(builderForValue.build());
            }
            headerMatchSpecifierCase_ = 11;
            return this;
        }

        /**
         * <code>.envoy.type.matcher.v3.RegexMatcher safe_regex_match = 11 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.safe_regex_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder mergeSafeRegexMatch(io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher value) {
            // Merges into an existing non-default regex; otherwise stores value as the new member.
            // For example, if case 9 held a prefix, the prefix is dropped and value is taken
            // whole. If case 11 already held a non-default regex, value's set fields are merged
            // over it.
            if (safeRegexMatchBuilder_ == null) {
                if (headerMatchSpecifierCase_ == 11 &&
                        headerMatchSpecifier_ != io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.getDefaultInstance()) {
                    headerMatchSpecifier_ = io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.newBuilder((io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher) headerMatchSpecifier_)
                            .mergeFrom(value).buildPartial();
                } else {
                    headerMatchSpecifier_ = value;
                }
                onChanged();
            } else {
                // With a field builder, a regex that is already the chosen member is merged in
                // place. Content left over from an earlier choice is overwritten with setMessage,
                // so it does not mix into the new value.
                if (headerMatchSpecifierCase_ == 11) {
                    safeRegexMatchBuilder_.mergeFrom(value);
                } else {
                    safeRegexMatchBuilder_.setMessage(value);
                }
            }
            headerMatchSpecifierCase_ = 11;
            return this;
        }

        /**
         * <code>.envoy.type.matcher.v3.RegexMatcher safe_regex_match = 11 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.safe_regex_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder clearSafeRegexMatch() {
            // Resets the case only when the regex is the active member, but always empties an
            // existing field builder, so its old content cannot be read back later.
            if (safeRegexMatchBuilder_ == null) {
                if (headerMatchSpecifierCase_ == 11) {
                    headerMatchSpecifierCase_ = 0;
                    headerMatchSpecifier_ = null;
                    onChanged();
                }
            } else {
                if (headerMatchSpecifierCase_ == 11) {
                    headerMatchSpecifierCase_ = 0;
                    headerMatchSpecifier_ = null;
                }
                safeRegexMatchBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.envoy.type.matcher.v3.RegexMatcher safe_regex_match = 11 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.safe_regex_match is deprecated.
         */
        @java.lang.Deprecated
        public io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.Builder getSafeRegexMatchBuilder() {
            // Returns a nested builder whose edits appear in this builder. Calling it makes the
            // regex the active member even if another member was set, and that other member is
            // discarded.
            return getSafeRegexMatchFieldBuilder().getBuilder();
        }

        /**
         * <code>.envoy.type.matcher.v3.RegexMatcher safe_regex_match = 11 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.safe_regex_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcherOrBuilder getSafeRegexMatchOrBuilder() {
            // When the regex is active and a field builder exists, returns the builder's live
            // view, so callers see edits in progress without building a message.
            if ((headerMatchSpecifierCase_ == 11) && (safeRegexMatchBuilder_ != null)) {
                return safeRegexMatchBuilder_.getMessageOrBuilder();
            } else {
                if (headerMatchSpecifierCase_ == 11) {
                    return (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher) headerMatchSpecifier_;
                }
                return io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.getDefaultInstance();
            }
        }

        /**
         * Creates the field builder on first use, seeding it from the slot when case 11 is active
         * and from the default instance otherwise, then nulls the slot because the builder now
         * holds the value. It always sets case 11, which is how parsing field 11 or calling
         * getSafeRegexMatchBuilder makes the regex the active member.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcherOrBuilder>
        getSafeRegexMatchFieldBuilder() {
            if (safeRegexMatchBuilder_ == null) {
                if (!(headerMatchSpecifierCase_ == 11)) {
                    headerMatchSpecifier_ = io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.getDefaultInstance();
                }
                safeRegexMatchBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcherOrBuilder>(
                        (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.RegexMatcher) headerMatchSpecifier_,
                        getParentForChildren(),
                        isClean());
                headerMatchSpecifier_ = null;
            }
            headerMatchSpecifierCase_ = 11;
            onChanged();
            return safeRegexMatchBuilder_;
        }

        /**
         * Int64Range counterpart of safeRegexMatchBuilder_. It is created lazily by
         * getRangeMatchFieldBuilder, and while it exists it holds the value whenever case 6 is
         * active.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range, io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64RangeOrBuilder> rangeMatchBuilder_;

        /**
         * <code>.envoy.type.v3.Int64Range range_match = 6;</code>
         *
         * @return Whether the rangeMatch field is set.
         */
        @java.lang.Override
        public boolean hasRangeMatch() {
            return headerMatchSpecifierCase_ == 6;
        }

        /**
         * <code>.envoy.type.v3.Int64Range range_match = 6;</code>
         *
         * @return The rangeMatch.
         */
        @java.lang.Override
        public io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range getRangeMatch() {
            // Reads from the slot or from the field builder, whichever currently owns the value,
            // and returns the default range for any other case.
            if (rangeMatchBuilder_ == null) {
                if (headerMatchSpecifierCase_ == 6) {
                    return (io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range) headerMatchSpecifier_;
                }
                return io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.getDefaultInstance();
            } else {
                if (headerMatchSpecifierCase_ == 6) {
                    return rangeMatchBuilder_.getMessage();
                }
                return io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.getDefaultInstance();
            }
        }

        /**
         * <code>.envoy.type.v3.Int64Range range_match = 6;</code>
         */
        public Builder setRangeMatch(io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range value) {
            // Stores the range in whichever place owns it and then sets case 6, replacing any
            // other member.
            if (rangeMatchBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                headerMatchSpecifier_ = value;
                onChanged();
            } else {
                rangeMatchBuilder_.setMessage(value);
            }
            headerMatchSpecifierCase_ = 6;
            return this;
        }

        /**
         * <code>.envoy.type.v3.Int64Range range_match = 6;</code>
         */
        public Builder setRangeMatch(
                io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.Builder builderForValue) {
            if (rangeMatchBuilder_ == null) {
                headerMatchSpecifier_ = builderForValue.build();
                onChanged();
            } else {
                rangeMatchBuilder_.setMessage(builderForValue.build());
            }
            headerMatchSpecifierCase_ = 6;
            return this;
        }

        /**
         * <code>.envoy.type.v3.Int64Range range_match = 6;</code>
         */
        public Builder mergeRangeMatch(io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range value) {
            // Merges only into an existing non-default range under case 6; any other prior state
            // is replaced by value as a whole.
            if (rangeMatchBuilder_ == null) {
                if (headerMatchSpecifierCase_ == 6 &&
                        headerMatchSpecifier_ != io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.getDefaultInstance()) {
                    headerMatchSpecifier_ = io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.newBuilder((io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range) headerMatchSpecifier_)
                            .mergeFrom(value).buildPartial();
                } else {
                    headerMatchSpecifier_ = value;
                }
                onChanged();
            } else {
                if (headerMatchSpecifierCase_ == 6) {
                    rangeMatchBuilder_.mergeFrom(value);
                } else {
                    rangeMatchBuilder_.setMessage(value);
                }
            }
            headerMatchSpecifierCase_ = 6;
            return this;
        }

        /**
         * <code>.envoy.type.v3.Int64Range range_match = 6;</code>
         */
        public Builder clearRangeMatch() {
            // Clears the case only if range_match is active, and always empties an existing field
            // builder.
            if (rangeMatchBuilder_ == null) {
                if (headerMatchSpecifierCase_ == 6) {
                    headerMatchSpecifierCase_ = 0;
                    headerMatchSpecifier_ = null;
                    onChanged();
                }
            } else {
                if (headerMatchSpecifierCase_ == 6) {
                    headerMatchSpecifierCase_ = 0;
                    headerMatchSpecifier_ = null;
                }
                rangeMatchBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.envoy.type.v3.Int64Range range_match = 6;</code>
         */
        public io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.Builder getRangeMatchBuilder() {
            // Makes range_match the active member, dropping any other, and returns the nested
            // builder for in-place edits.
            return getRangeMatchFieldBuilder().getBuilder();
        }

        /**
         * <code>.envoy.type.v3.Int64Range range_match = 6;</code>
         */
        @java.lang.Override
        public io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64RangeOrBuilder getRangeMatchOrBuilder() {
            if ((headerMatchSpecifierCase_ == 6) && (rangeMatchBuilder_ != null)) {
                return rangeMatchBuilder_.getMessageOrBuilder();
            } else {
                if (headerMatchSpecifierCase_ == 6) {
                    return (io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range) headerMatchSpecifier_;
                }
                return io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.getDefaultInstance();
            }
        }

        /**
         * Seeds the new field builder from the slot when case 6 is active, otherwise from the
         * default range, then nulls the slot and sets case 6.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range, io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64RangeOrBuilder>
        getRangeMatchFieldBuilder() {
            if (rangeMatchBuilder_ == null) {
                if (!(headerMatchSpecifierCase_ == 6)) {
                    headerMatchSpecifier_ = io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.getDefaultInstance();
                }
                rangeMatchBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range, io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64RangeOrBuilder>(
                        (io.grpc.xds.shaded.io.envoyproxy.envoy.type.v3.Int64Range) headerMatchSpecifier_,
                        getParentForChildren(),
                        isClean());
                headerMatchSpecifier_ = null;
            }
            headerMatchSpecifierCase_ = 6;
            onChanged();
            return rangeMatchBuilder_;
        }

        /**
         * <code>bool present_match = 7;</code>
         *
         * @return Whether the presentMatch field is set.
         */
        public boolean hasPresentMatch() {
            return headerMatchSpecifierCase_ == 7;
        }

        /**
         * <code>bool present_match = 7;</code>
         *
         * @return The presentMatch.
         */
        public boolean getPresentMatch() {
            // Casts the boxed slot value back to boolean, and returns false when another member is
            // chosen.
            if (headerMatchSpecifierCase_ == 7) {
                return (java.lang.Boolean) headerMatchSpecifier_;
            }
            return false;
        }

        /**
         * <code>bool present_match = 7;</code>
         *
         * @param value The presentMatch to set.
         * @return This builder for chaining.
         */
        public Builder setPresentMatch(boolean value) {

            // Boxes the primitive into the shared slot. false is stored as a real member, so
            // hasPresentMatch becomes true even for false.
            headerMatchSpecifierCase_ = 7;
            headerMatchSpecifier_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>bool present_match = 7;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearPresentMatch() {
            // Acts only when present_match is the active member, leaving other members alone.
            if (headerMatchSpecifierCase_ == 7) {
                headerMatchSpecifierCase_ = 0;
                headerMatchSpecifier_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * <code>string prefix_match = 9 [deprecated = true];</code>
         *
         * @return Whether the prefixMatch field is set.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.prefix_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public boolean hasPrefixMatch() {
            return headerMatchSpecifierCase_ == 9;
        }

        /**
         * <code>string prefix_match = 9 [deprecated = true];</code>
         *
         * @return The prefixMatch.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.prefix_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public java.lang.String getPrefixMatch() {
            // Lazy decoding of prefix_match over the builder's slot, keyed on case 9.
            java.lang.Object ref = "";
            if (headerMatchSpecifierCase_ == 9) {
                ref = headerMatchSpecifier_;
            }
            if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                if (headerMatchSpecifierCase_ == 9) {
                    headerMatchSpecifier_ = s;
                }
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * <code>string prefix_match = 9 [deprecated = true];</code>
         *
         * @return The bytes for prefixMatch.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.prefix_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public com.google.protobuf.ByteString
        getPrefixMatchBytes() {
            java.lang.Object ref = "";
            if (headerMatchSpecifierCase_ == 9) {
                ref = headerMatchSpecifier_;
            }
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                if (headerMatchSpecifierCase_ == 9) {
                    headerMatchSpecifier_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string prefix_match = 9 [deprecated = true];</code>
         *
         * @param value The prefixMatch to set.
         * @return This builder for chaining.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.prefix_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder setPrefixMatch(
                java.lang.String value) {
            // Choosing prefix_match replaces whatever member the one-of held, and null is rejected
            // before anything changes.
            if (value == null) {
                throw new NullPointerException();
            }
            headerMatchSpecifierCase_ = 9;
            headerMatchSpecifier_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string prefix_match = 9 [deprecated = true];</code>
         *
         * @return This builder for chaining.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.prefix_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder clearPrefixMatch() {
            // Resets the one-of only when prefix_match is the active member.
            if (headerMatchSpecifierCase_ == 9) {
                headerMatchSpecifierCase_ = 0;
                headerMatchSpecifier_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * <code>string prefix_match = 9 [deprecated = true];</code>
         *
         * @param value The bytes for prefixMatch to set.
         * @return This builder for chaining.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.prefix_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder setPrefixMatchBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Invalid UTF-8 throws before the case changes, so the previous member survives a
            // rejected call.
            checkByteStringIsUtf8(value);
            headerMatchSpecifierCase_ = 9;
            headerMatchSpecifier_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string suffix_match = 10 [deprecated = true];</code>
         *
         * @return Whether the suffixMatch field is set.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.suffix_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public boolean hasSuffixMatch() {
            return headerMatchSpecifierCase_ == 10;
        }

        /**
         * <code>string suffix_match = 10 [deprecated = true];</code>
         *
         * @return The suffixMatch.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.suffix_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public java.lang.String getSuffixMatch() {
            // Lazy decoding of suffix_match under case 10. It returns "" when another member is
            // chosen.
            java.lang.Object ref = "";
            if (headerMatchSpecifierCase_ == 10) {
                ref = headerMatchSpecifier_;
            }
            if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                if (headerMatchSpecifierCase_ == 10) {
                    headerMatchSpecifier_ = s;
                }
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * <code>string suffix_match = 10 [deprecated = true];</code>
         *
         * @return The bytes for suffixMatch.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.suffix_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public com.google.protobuf.ByteString
        getSuffixMatchBytes() {
            java.lang.Object ref = "";
            if (headerMatchSpecifierCase_ == 10) {
                ref = headerMatchSpecifier_;
            }
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                if (headerMatchSpecifierCase_ == 10) {
                    headerMatchSpecifier_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string suffix_match = 10 [deprecated = true];</code>
         *
         * @param value The suffixMatch to set.
         * @return This builder for chaining.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.suffix_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder setSuffixMatch(
                java.lang.String value) {
            // Choosing suffix_match replaces any other member; null is rejected first.
            if (value == null) {
                throw new NullPointerException();
            }
            headerMatchSpecifierCase_ = 10;
            headerMatchSpecifier_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string suffix_match = 10 [deprecated = true];</code>
         *
         * @return This builder for chaining.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.suffix_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder clearSuffixMatch() {
            // Only clears when suffix_match is the active member.
            if (headerMatchSpecifierCase_ == 10) {
                headerMatchSpecifierCase_ = 0;
                headerMatchSpecifier_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * <code>string suffix_match = 10 [deprecated = true];</code>
         *
         * @param value The bytes for suffixMatch to set.
         * @return This builder for chaining.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.suffix_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder setSuffixMatchBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before switching the one-of to case 10.
            checkByteStringIsUtf8(value);
            headerMatchSpecifierCase_ = 10;
            headerMatchSpecifier_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string contains_match = 12 [deprecated = true];</code>
         *
         * @return Whether the containsMatch field is set.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.contains_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public boolean hasContainsMatch() {
            return headerMatchSpecifierCase_ == 12;
        }

        /**
         * <code>string contains_match = 12 [deprecated = true];</code>
         *
         * @return The containsMatch.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.contains_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public java.lang.String getContainsMatch() {
            // Lazy decoding of contains_match under case 12.
            java.lang.Object ref = "";
            if (headerMatchSpecifierCase_ == 12) {
                ref = headerMatchSpecifier_;
            }
            if (!(ref instanceof java.lang.String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                java.lang.String s = bs.toStringUtf8();
                if (headerMatchSpecifierCase_ == 12) {
                    headerMatchSpecifier_ = s;
                }
                return s;
            } else {
                return (java.lang.String) ref;
            }
        }

        /**
         * <code>string contains_match = 12 [deprecated = true];</code>
         *
         * @return The bytes for containsMatch.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.contains_match is deprecated.
         */
        @java.lang.Deprecated
        @java.lang.Override
        public com.google.protobuf.ByteString
        getContainsMatchBytes() {
            java.lang.Object ref = "";
            if (headerMatchSpecifierCase_ == 12) {
                ref = headerMatchSpecifier_;
            }
            if (ref instanceof java.lang.String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (java.lang.String) ref);
                if (headerMatchSpecifierCase_ == 12) {
                    headerMatchSpecifier_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }

        /**
         * <code>string contains_match = 12 [deprecated = true];</code>
         *
         * @param value The containsMatch to set.
         * @return This builder for chaining.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.contains_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder setContainsMatch(
                java.lang.String value) {
            // Choosing contains_match replaces any other member; null is rejected first.
            if (value == null) {
                throw new NullPointerException();
            }
            headerMatchSpecifierCase_ = 12;
            headerMatchSpecifier_ = value;
            onChanged();
            return this;
        }

        /**
         * <code>string contains_match = 12 [deprecated = true];</code>
         *
         * @return This builder for chaining.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.contains_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder clearContainsMatch() {
            // Only clears when contains_match is the active member.
            if (headerMatchSpecifierCase_ == 12) {
                headerMatchSpecifierCase_ = 0;
                headerMatchSpecifier_ = null;
                onChanged();
            }
            return this;
        }

        /**
         * <code>string contains_match = 12 [deprecated = true];</code>
         *
         * @param value The bytes for containsMatch to set.
         * @return This builder for chaining.
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.config.route.v3.HeaderMatcher.contains_match is deprecated.
         */
        @java.lang.Deprecated
        public Builder setContainsMatchBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Validates UTF-8 before switching the one-of to case 12.
            checkByteStringIsUtf8(value);
            headerMatchSpecifierCase_ = 12;
            headerMatchSpecifier_ = value;
            onChanged();
            return this;
        }

        /**
         * StringMatcher counterpart of safeRegexMatchBuilder_. It is created lazily and holds the
         * value whenever case 13 is active.
         */
        private com.google.protobuf.SingleFieldBuilderV3<
                io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcherOrBuilder> stringMatchBuilder_;

        /**
         * <code>.envoy.type.matcher.v3.StringMatcher string_match = 13;</code>
         *
         * @return Whether the stringMatch field is set.
         */
        @java.lang.Override
        public boolean hasStringMatch() {
            return headerMatchSpecifierCase_ == 13;
        }

        /**
         * <code>.envoy.type.matcher.v3.StringMatcher string_match = 13;</code>
         *
         * @return The stringMatch.
         */
        @java.lang.Override
        public io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher getStringMatch() {
            // Reads from whichever place owns the StringMatcher, and returns the default instance
            // for any other case.
            if (stringMatchBuilder_ == null) {
                if (headerMatchSpecifierCase_ == 13) {
                    return (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher) headerMatchSpecifier_;
                }
                return io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.getDefaultInstance();
            } else {
                if (headerMatchSpecifierCase_ == 13) {
                    return stringMatchBuilder_.getMessage();
                }
                return io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.getDefaultInstance();
            }
        }

        /**
         * <code>.envoy.type.matcher.v3.StringMatcher string_match = 13;</code>
         */
        public Builder setStringMatch(io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher value) {
            // Stores the matcher in the slot or the field builder and sets case 13, replacing any
            // other member.
            if (stringMatchBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                headerMatchSpecifier_ = value;
                onChanged();
            } else {
                stringMatchBuilder_.setMessage(value);
            }
            headerMatchSpecifierCase_ = 13;
            return this;
        }

        /**
         * <code>.envoy.type.matcher.v3.StringMatcher string_match = 13;</code>
         */
        public Builder setStringMatch(
                io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.Builder builderForValue) {
            if (stringMatchBuilder_ == null) {
                headerMatchSpecifier_ = builderForValue.build();
                onChanged();
            } else {
                stringMatchBuilder_.setMessage(builderForValue.build());
            }
            headerMatchSpecifierCase_ = 13;
            return this;
        }

        /**
         * <code>.envoy.type.matcher.v3.StringMatcher string_match = 13;</code>
         */
        public Builder mergeStringMatch(io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher value) {
            // Merges field by field only into an existing non-default StringMatcher under case 13;
            // otherwise value becomes the member as a whole.
            if (stringMatchBuilder_ == null) {
                if (headerMatchSpecifierCase_ == 13 &&
                        headerMatchSpecifier_ != io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.getDefaultInstance()) {
                    headerMatchSpecifier_ = io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.newBuilder((io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher) headerMatchSpecifier_)
                            .mergeFrom(value).buildPartial();
                } else {
                    headerMatchSpecifier_ = value;
                }
                onChanged();
            } else {
                if (headerMatchSpecifierCase_ == 13) {
                    stringMatchBuilder_.mergeFrom(value);
                } else {
                    stringMatchBuilder_.setMessage(value);
                }
            }
            headerMatchSpecifierCase_ = 13;
            return this;
        }

        /**
         * <code>.envoy.type.matcher.v3.StringMatcher string_match = 13;</code>
         */
        public Builder clearStringMatch() {
            // Clears the case only if string_match is active, and always empties an existing field
            // builder.
            if (stringMatchBuilder_ == null) {
                if (headerMatchSpecifierCase_ == 13) {
                    headerMatchSpecifierCase_ = 0;
                    headerMatchSpecifier_ = null;
                    onChanged();
                }
            } else {
                if (headerMatchSpecifierCase_ == 13) {
                    headerMatchSpecifierCase_ = 0;
                    headerMatchSpecifier_ = null;
                }
                stringMatchBuilder_.clear();
            }
            return this;
        }

        /**
         * <code>.envoy.type.matcher.v3.StringMatcher string_match = 13;</code>
         */
        public io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.Builder getStringMatchBuilder() {
            // Makes string_match the active member, dropping any other, and returns its nested
            // builder.
            return getStringMatchFieldBuilder().getBuilder();
        }

        /**
         * <code>.envoy.type.matcher.v3.StringMatcher string_match = 13;</code>
         */
        @java.lang.Override
        public io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcherOrBuilder getStringMatchOrBuilder() {
            if ((headerMatchSpecifierCase_ == 13) && (stringMatchBuilder_ != null)) {
                return stringMatchBuilder_.getMessageOrBuilder();
            } else {
                if (headerMatchSpecifierCase_ == 13) {
                    return (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher) headerMatchSpecifier_;
                }
                return io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.getDefaultInstance();
            }
        }

        private com.google.protobuf.SingleFieldBuilderV3<
                io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcherOrBuilder>
        getStringMatchFieldBuilder() {
            // Seeds the new field builder from the slot when case 13 is active, otherwise from the
            // default instance, then nulls the slot and sets case 13.
            if (stringMatchBuilder_ == null) {
                if (!(headerMatchSpecifierCase_ == 13)) {
                    headerMatchSpecifier_ = io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.getDefaultInstance();
                }
                stringMatchBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
                        io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher.Builder, io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcherOrBuilder>(
                        (io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.StringMatcher) headerMatchSpecifier_,
                        getParentForChildren(),
                        isClean());
                headerMatchSpecifier_ = null;
            }
            headerMatchSpecifierCase_ = 13;
            onChanged();
            return stringMatchBuilder_;
        }

        /**
         * Builder copy of invert_match; its bit 0x200 decides whether buildPartial0 copies it into
         * the message.
         */
        private boolean invertMatch_;

        /**
         * <code>bool invert_match = 8;</code>
         *
         * @return The invertMatch.
         */
        @java.lang.Override
        public boolean getInvertMatch() {
            return invertMatch_;
        }

        /**
         * <code>bool invert_match = 8;</code>
         *
         * @param value The invertMatch to set.
         * @return This builder for chaining.
         */
        public Builder setInvertMatch(boolean value) {

            // Sets bit 0x200 even for false, so an explicit false is copied at build time, giving
            // the same result as the message default.
            invertMatch_ = value;
            bitField0_ |= 0x00000200;
            onChanged();
            return this;
        }

        /**
         * <code>bool invert_match = 8;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearInvertMatch() {
            // Clears the bit and resets the value, so buildPartial0 skips the field and the
            // message keeps false.
            bitField0_ = (bitField0_ & ~0x00000200);
            invertMatch_ = false;
            onChanged();
            return this;
        }

        /**
         * Builder copy of treat_missing_header_as_empty, tracked by bit 0x400.
         */
        private boolean treatMissingHeaderAsEmpty_;

        /**
         * <code>bool treat_missing_header_as_empty = 14;</code>
         *
         * @return The treatMissingHeaderAsEmpty.
         */
        @java.lang.Override
        public boolean getTreatMissingHeaderAsEmpty() {
            return treatMissingHeaderAsEmpty_;
        }

        /**
         * <code>bool treat_missing_header_as_empty = 14;</code>
         *
         * @param value The treatMissingHeaderAsEmpty to set.
         * @return This builder for chaining.
         */
        public Builder setTreatMissingHeaderAsEmpty(boolean value) {

            // Sets bit 0x400 for both true and false; only true changes the built message from its
            // default.
            treatMissingHeaderAsEmpty_ = value;
            bitField0_ |= 0x00000400;
            onChanged();
            return this;
        }

        /**
         * <code>bool treat_missing_header_as_empty = 14;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearTreatMissingHeaderAsEmpty() {
            // Clears bit 0x400 and resets the value to false.
            bitField0_ = (bitField0_ & ~0x00000400);
            treatMissingHeaderAsEmpty_ = false;
            onChanged();
            return this;
        }

        /**
         * Both overrides delegate to the base class and return this Builder for chaining.
         */
        @java.lang.Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @java.lang.Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }
    }

    /**
     * Single shared empty message. getDefaultInstance returns it, mergeFrom compares against it by
     * identity, and toBuilder treats it specially.
     */
    private static final HeaderMatcher DEFAULT_INSTANCE;

    static {
        // Built once when the class loads, using the private constructor that leaves every field
        // at its default.
        DEFAULT_INSTANCE = new HeaderMatcher();
    }

    public static HeaderMatcher getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Shared parser behind every parseFrom overload. It fills a fresh Builder through mergeFrom
     * and returns buildPartial, which skips the initialization check.
     */
    private static final com.google.protobuf.Parser<HeaderMatcher>
            PARSER = new com.google.protobuf.AbstractParser<HeaderMatcher>() {
        @java.lang.Override
        public HeaderMatcher parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Attaches whatever was read before the failure, so callers can inspect the
                // partial message from the exception.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // Converts a missing-field error into the parse exception type, with the partial
                // message attached.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Any other I/O error is wrapped as a parse exception, also carrying the partial
                // message.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is enough because the builder's isInitialized always returns true.
            return builder.buildPartial();
        }
    };

    /**
     * Exposes the shared parser, for example to parse fields of this type inside an enclosing
     * message.
     */
    public static com.google.protobuf.Parser<HeaderMatcher> parser() {
        return PARSER;
    }

    @java.lang.Override
    public com.google.protobuf.Parser<HeaderMatcher> getParserForType() {
        return PARSER;
    }

    @java.lang.Override
    public HeaderMatcher getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    public enum HeaderMatchSpecifierCase
            implements com.google.protobuf.Internal.EnumLite,
            AbstractMessageLite.InternalOneOfEnum {
        @java.lang.Deprecated EXACT_MATCH(4),
        @java.lang.Deprecated SAFE_REGEX_MATCH(11),
        RANGE_MATCH(6),
        PRESENT_MATCH(7),
        @java.lang.Deprecated PREFIX_MATCH(9),
        @java.lang.Deprecated SUFFIX_MATCH(10),
        @java.lang.Deprecated CONTAINS_MATCH(12),
        STRING_MATCH(13),
        HEADERMATCHSPECIFIER_NOT_SET(0);
        private final int value;

        private HeaderMatchSpecifierCase(int value) {
            this.value = value;
        }

        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static HeaderMatchSpecifierCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Maps a case number back to its constant. Numbers that belong to no member, such as 1 or
         * 8, give null.
         */
        public static HeaderMatchSpecifierCase forNumber(int value) {
            switch (value) {
                case 4:
                    return EXACT_MATCH;
                case 11:
                    return SAFE_REGEX_MATCH;
                case 6:
                    return RANGE_MATCH;
                case 7:
                    return PRESENT_MATCH;
                case 9:
                    return PREFIX_MATCH;
                case 10:
                    return SUFFIX_MATCH;
                case 12:
                    return CONTAINS_MATCH;
                case 13:
                    return STRING_MATCH;
                case 0:
                    return HEADERMATCHSPECIFIER_NOT_SET;
                default:
                    return null;
            }
        }

        /**
         * Returns the field number, which is the value stored in headerMatchSpecifierCase_ for
         * this member.
         */
        public int getNumber() {
            return this.value;
        }
    }

}
