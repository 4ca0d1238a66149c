/*
 * Holds an immutable ring-hash load-balancing configuration message and converts it to and from
 * the Protocol Buffers wire format. The message has seven fields: a hash-function enum, minimum
 * and maximum ring sizes, a hostname flag, a balance factor and two nested configuration messages.
 * Values are assembled in the nested Builder, which records in a bit mask which fields were set
 * and copies only those into a fresh message in buildPartial. Parsing runs from PARSER through
 * Builder.mergeFrom, which reads tags one at a time and fills the builder. Serialized size and
 * hash code are cached in the message after first use, which holds because nothing in the message
 * writes its fields after buildPartial0 fills them.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3;

import com.google.protobuf.UInt32Value;
import com.google.protobuf.UInt32ValueOrBuilder;
import com.google.protobuf.UInt64Value;
import com.google.protobuf.UInt64ValueOrBuilder;

import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfigOrBuilder;
import io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig;

/**
 * Protobuf type {@code
 * io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash}
 */
public final class RingHash extends com.google.protobuf.GeneratedMessageV3
        implements
        // @@protoc_insertion_point(message_implements:io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash)
                RingHashOrBuilder {
    private static final long serialVersionUID = 0L;

    // Use RingHash.newBuilder() to construct.
    private RingHash(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
        // Called from buildPartial; the new message's fields stay at their Java defaults (0, null,
        // false) until buildPartial0 copies in only the fields whose bits are set in the builder.
        super(builder);
    }

    /**
     * Backs DEFAULT_INSTANCE and newInstance. The explicit 0 and false match the values that
     * writeTo skips, so an all-default message serializes to nothing except its unknown fields.
     */
    private RingHash() {
        hashFunction_ = 0;
        useHostnameForHashing_ = false;
    }

    @Override
    @SuppressWarnings({ "unused" })
    protected Object newInstance(UnusedPrivateParameter unused) {
        // Returns a fresh all-default message; the parameter is not read and only satisfies the
        // base-class signature.
        return new RingHash();
    }

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
        // The same descriptor is returned by Builder.getDescriptor, and HashFunction.getDescriptor
        // takes the first enum type declared inside it, so HashFunction has to remain the first
        // enum in this message's schema.
        return RingHashProto.internal_static_envoy_extensions_load_balancing_policies_ring_hash_v3_RingHash_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
        // The accessor table binds reflective field access to both RingHash and Builder;
        // ensureFieldAccessorsInitialized makes that binding happen before the table is handed out
        // for reflection.
        return RingHashProto.internal_static_envoy_extensions_load_balancing_policies_ring_hash_v3_RingHash_fieldAccessorTable
                .ensureFieldAccessorsInitialized(RingHash.class, Builder.class);
    }

    /**
     * Each field-number constant is the same number used to form the wire tags read in
     * Builder.mergeFrom and is mixed into hashCode; changing one would make existing encoded data
     * decode into the wrong field.
     */
    public static final int HASH_FUNCTION_FIELD_NUMBER = 1;
    /**
     * Stored as the raw wire number rather than the enum, so a number with no HashFunction
     * constant read from input survives a parse and serialize round trip unchanged.
     */
    private int hashFunction_ = 0;

    /**
     * <code>
     * .envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.HashFunction hash_function = 1;
     * </code>
     *
     * @return The enum numeric value on the wire for hashFunction.
     */
    @Override
    public int getHashFunctionValue() {
        // Returns the stored number even when no constant matches it, for example 7, which
        // getHashFunction would report as UNRECOGNIZED.
        return hashFunction_;
    }

    /**
     * <code>
     * .envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.HashFunction hash_function = 1;
     * </code>
     *
     * @return The hashFunction.
     */
    @Override
    public HashFunction getHashFunction() {
        // forNumber returns null for any number outside 0 to 2. Example: hashFunction_ = 7 gives
        // null, so UNRECOGNIZED is returned, while getHashFunctionValue still returns 7.
        HashFunction result = HashFunction.forNumber(hashFunction_);
        return result == null ? HashFunction.UNRECOGNIZED : result;
    }

    public static final int MINIMUM_RING_SIZE_FIELD_NUMBER = 2;
    /**
     * In the message, presence of a message field is carried by null-ness: null means unset, any
     * non-null reference means set, even when it holds an empty UInt64Value.
     */
    private UInt64Value minimumRingSize_;

    /**
     * <code>.google.protobuf.UInt64Value minimum_ring_size = 2;</code>
     *
     * @return Whether the minimumRingSize field is set.
     */
    @Override
    public boolean hasMinimumRingSize() {
        // The getters below never return null, so this is the only way to tell an unset field from
        // one set to an empty value.
        return minimumRingSize_ != null;
    }

    /**
     * <code>.google.protobuf.UInt64Value minimum_ring_size = 2;</code>
     *
     * @return The minimumRingSize.
     */
    @Override
    public UInt64Value getMinimumRingSize() {
        // Falls back to the shared default instance when unset, so callers never receive null; an
        // unset field and one set to an empty UInt64Value look the same through this getter.
        return minimumRingSize_ == null ? UInt64Value.getDefaultInstance() : minimumRingSize_;
    }

    /**
     * <code>.google.protobuf.UInt64Value minimum_ring_size = 2;</code>
     */
    @Override
    public UInt64ValueOrBuilder getMinimumRingSizeOrBuilder() {
        // The message never holds a field builder, so this returns the same object as
        // getMinimumRingSize.
        return minimumRingSize_ == null ? UInt64Value.getDefaultInstance() : minimumRingSize_;
    }

    public static final int MAXIMUM_RING_SIZE_FIELD_NUMBER = 3;
    /**
     * Same null-means-unset rule as minimumRingSize_; no ordering between the minimum and maximum
     * ring sizes is checked anywhere in this class.
     */
    private UInt64Value maximumRingSize_;

    /**
     * <code>.google.protobuf.UInt64Value maximum_ring_size = 3;</code>
     *
     * @return Whether the maximumRingSize field is set.
     */
    @Override
    public boolean hasMaximumRingSize() {
        // Presence by null-ness, as for the minimum ring size.
        return maximumRingSize_ != null;
    }

    /**
     * <code>.google.protobuf.UInt64Value maximum_ring_size = 3;</code>
     *
     * @return The maximumRingSize.
     */
    @Override
    public UInt64Value getMaximumRingSize() {
        // Falls back to the default instance when unset, so callers must use hasMaximumRingSize to
        // learn whether a value was supplied.
        return maximumRingSize_ == null ? UInt64Value.getDefaultInstance() : maximumRingSize_;
    }

    /**
     * <code>.google.protobuf.UInt64Value maximum_ring_size = 3;</code>
     */
    @Override
    public UInt64ValueOrBuilder getMaximumRingSizeOrBuilder() {
        return maximumRingSize_ == null ? UInt64Value.getDefaultInstance() : maximumRingSize_;
    }

    public static final int USE_HOSTNAME_FOR_HASHING_FIELD_NUMBER = 4;
    /**
     * A plain boolean with no presence tracking: false and never-set cannot be told apart, and
     * writeTo omits the field when it is false.
     */
    private boolean useHostnameForHashing_;

    /**
     * <code>bool use_hostname_for_hashing = 4 [deprecated = true];</code>
     *
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.use_hostname_for_hashing
     *             is deprecated.
     * @return The useHostnameForHashing.
     */
    @Override
    @Deprecated
    public boolean getUseHostnameForHashing() {
        // Marked deprecated, yet still serialized, compared in equals and mixed into hashCode like
        // any other field.
        return useHostnameForHashing_;
    }

    public static final int HASH_BALANCE_FACTOR_FIELD_NUMBER = 5;
    /**
     * Wrapping the number in UInt32Value gives it presence: null means absent, while a set wrapper
     * holding 0 is still present.
     */
    private UInt32Value hashBalanceFactor_;

    /**
     * <code>.google.protobuf.UInt32Value hash_balance_factor = 5 [deprecated = true];</code>
     *
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.hash_balance_factor
     *             is deprecated.
     * @return Whether the hashBalanceFactor field is set.
     */
    @Override
    @Deprecated
    public boolean hasHashBalanceFactor() {
        // Presence by null-ness, matching the other message-typed fields.
        return hashBalanceFactor_ != null;
    }

    /**
     * <code>.google.protobuf.UInt32Value hash_balance_factor = 5 [deprecated = true];</code>
     *
     * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.hash_balance_factor
     *             is deprecated.
     * @return The hashBalanceFactor.
     */
    @Override
    @Deprecated
    public UInt32Value getHashBalanceFactor() {
        // Returns the default instance when absent, so a read value of 0 can mean either absent or
        // explicitly zero; use hasHashBalanceFactor to decide.
        return hashBalanceFactor_ == null ? UInt32Value.getDefaultInstance() : hashBalanceFactor_;
    }

    /**
     * <code>.google.protobuf.UInt32Value hash_balance_factor = 5 [deprecated = true];</code>
     */
    @Override
    @Deprecated
    public UInt32ValueOrBuilder getHashBalanceFactorOrBuilder() {
        return hashBalanceFactor_ == null ? UInt32Value.getDefaultInstance() : hashBalanceFactor_;
    }

    public static final int CONSISTENT_HASHING_LB_CONFIG_FIELD_NUMBER = 6;
    /**
     * Nested configuration message; null means unset, and the whole nested value is written,
     * compared and hashed as one unit.
     */
    private ConsistentHashingLbConfig consistentHashingLbConfig_;

    /**
     * <code>
     * .envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig consistent_hashing_lb_config = 6;
     * </code>
     *
     * @return Whether the consistentHashingLbConfig field is set.
     */
    @Override
    public boolean hasConsistentHashingLbConfig() {
        // Presence by null-ness.
        return consistentHashingLbConfig_ != null;
    }

    /**
     * <code>
     * .envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig consistent_hashing_lb_config = 6;
     * </code>
     *
     * @return The consistentHashingLbConfig.
     */
    @Override
    public ConsistentHashingLbConfig getConsistentHashingLbConfig() {
        // Returns the default instance when unset, never null.
        return consistentHashingLbConfig_ == null
                ? ConsistentHashingLbConfig.getDefaultInstance()
                : consistentHashingLbConfig_;
    }

    /**
     * <code>
     * .envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig consistent_hashing_lb_config = 6;
     * </code>
     */
    @Override
    public ConsistentHashingLbConfigOrBuilder getConsistentHashingLbConfigOrBuilder() {
        return consistentHashingLbConfig_ == null
                ? ConsistentHashingLbConfig.getDefaultInstance()
                : consistentHashingLbConfig_;
    }

    public static final int LOCALITY_WEIGHTED_LB_CONFIG_FIELD_NUMBER = 7;
    /**
     * Nested locality configuration; null means unset.
     */
    private LocalityLbConfig.LocalityWeightedLbConfig localityWeightedLbConfig_;

    /**
     * <code>
     * .envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig.LocalityWeightedLbConfig locality_weighted_lb_config = 7;
     * </code>
     *
     * @return Whether the localityWeightedLbConfig field is set.
     */
    @Override
    public boolean hasLocalityWeightedLbConfig() {
        // Presence by null-ness.
        return localityWeightedLbConfig_ != null;
    }

    /**
     * <code>
     * .envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig.LocalityWeightedLbConfig locality_weighted_lb_config = 7;
     * </code>
     *
     * @return The localityWeightedLbConfig.
     */
    @Override
    public LocalityLbConfig.LocalityWeightedLbConfig getLocalityWeightedLbConfig() {
        // Returns the default instance when unset, never null.
        return localityWeightedLbConfig_ == null
                ? LocalityLbConfig.LocalityWeightedLbConfig.getDefaultInstance()
                : localityWeightedLbConfig_;
    }

    /**
     * <code>
     * .envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig.LocalityWeightedLbConfig locality_weighted_lb_config = 7;
     * </code>
     */
    @Override
    public LocalityLbConfig.LocalityWeightedLbConfigOrBuilder getLocalityWeightedLbConfigOrBuilder() {
        return localityWeightedLbConfig_ == null
                ? LocalityLbConfig.LocalityWeightedLbConfig.getDefaultInstance()
                : localityWeightedLbConfig_;
    }

    /**
     * Cache for isInitialized: -1 means not yet computed and 1 means initialized.
     */
    private byte memoizedIsInitialized = -1;

    @Override
    public final boolean isInitialized() {
        // Reads the cache once into a local so the checks below work on a single snapshot of the
        // field.
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // RingHash declares no required fields, so the first call has nothing to check and simply
        // records 1 before returning true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
        // Fields are written in ascending field-number order, each only when it differs from its
        // default: the enum is skipped at 0, the boolean at false, message fields when null. A
        // message field set to an empty value is still written as tag 18 plus a zero length, which
        // is two bytes for minimum_ring_size.
        if (hashFunction_ != HashFunction.DEFAULT_HASH.getNumber()) {
            output.writeEnum(1, hashFunction_);
        }
        if (minimumRingSize_ != null) {
            // Uses the getter, which returns the same non-null field here because the null case
            // was excluded just above.
            output.writeMessage(2, getMinimumRingSize());
        }
        if (maximumRingSize_ != null) {
            output.writeMessage(3, getMaximumRingSize());
        }
        // Writing only true matches the rule that an absent boolean reads as false.
        if (useHostnameForHashing_ != false) {
            output.writeBool(4, useHostnameForHashing_);
        }
        if (hashBalanceFactor_ != null) {
            output.writeMessage(5, getHashBalanceFactor());
        }
        if (consistentHashingLbConfig_ != null) {
            output.writeMessage(6, getConsistentHashingLbConfig());
        }
        if (localityWeightedLbConfig_ != null) {
            output.writeMessage(7, getLocalityWeightedLbConfig());
        }
        // Unknown fields are written last, so fields this class does not know that were read
        // during parsing are carried through a round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // memoizedSize of -1 means not yet computed; caching is sound because the message's fields
        // do not change after it is built.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Must mirror writeTo exactly, with the same conditions per field, or a length prefix
        // computed from it would not match the written bytes. Example: hashFunction_ = 1 costs one
        // tag byte and one value byte, so 2; useHostnameForHashing_ = true adds another 2.
        if (hashFunction_ != HashFunction.DEFAULT_HASH.getNumber()) {
            size += com.google.protobuf.CodedOutputStream.computeEnumSize(1, hashFunction_);
        }
        if (minimumRingSize_ != null) {
            // computeMessageSize counts the tag, the length varint and the nested message's own
            // serialized size.
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(2, getMinimumRingSize());
        }
        if (maximumRingSize_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(3, getMaximumRingSize());
        }
        if (useHostnameForHashing_ != false) {
            size += com.google.protobuf.CodedOutputStream.computeBoolSize(4, useHostnameForHashing_);
        }
        if (hashBalanceFactor_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(5, getHashBalanceFactor());
        }
        if (consistentHashingLbConfig_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(6, getConsistentHashingLbConfig());
        }
        if (localityWeightedLbConfig_ != null) {
            size += com.google.protobuf.CodedOutputStream.computeMessageSize(7, getLocalityWeightedLbConfig());
        }
        // Unknown fields count toward the size because writeTo writes them.
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        // Same object is trivially equal; objects that are not RingHash are handed to the base
        // class comparison.
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RingHash)) {
            return super.equals(obj);
        }
        RingHash other = (RingHash) obj;

        // Compares raw numbers, so two unrecognized values are equal only when their stored
        // numbers match.
        if (hashFunction_ != other.hashFunction_)
            return false;
        // Presence is compared before contents, so an unset field and one set to an empty value
        // make the messages unequal even though their getters return equal default instances.
        if (hasMinimumRingSize() != other.hasMinimumRingSize())
            return false;
        if (hasMinimumRingSize()) {
            if (!getMinimumRingSize().equals(other.getMinimumRingSize()))
                return false;
        }
        if (hasMaximumRingSize() != other.hasMaximumRingSize())
            return false;
        if (hasMaximumRingSize()) {
            if (!getMaximumRingSize().equals(other.getMaximumRingSize()))
                return false;
        }
        // The boolean has no presence, so only the values are compared.
        if (getUseHostnameForHashing() != other.getUseHostnameForHashing())
            return false;
        if (hasHashBalanceFactor() != other.hasHashBalanceFactor())
            return false;
        if (hasHashBalanceFactor()) {
            if (!getHashBalanceFactor().equals(other.getHashBalanceFactor()))
                return false;
        }
        if (hasConsistentHashingLbConfig() != other.hasConsistentHashingLbConfig())
            return false;
        if (hasConsistentHashingLbConfig()) {
            if (!getConsistentHashingLbConfig().equals(other.getConsistentHashingLbConfig()))
                return false;
        }
        if (hasLocalityWeightedLbConfig() != other.hasLocalityWeightedLbConfig())
            return false;
        if (hasLocalityWeightedLbConfig()) {
            if (!getLocalityWeightedLbConfig().equals(other.getLocalityWeightedLbConfig()))
                return false;
        }
        // Unknown fields take part too: two messages with identical known fields but different
        // leftover bytes from parsing are unequal.
        if (!getUnknownFields().equals(other.getUnknownFields()))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed; a hash that truly comes out as 0 is recomputed on every
        // call, giving the same result each time.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Starts at 41, folds in the descriptor with 19, then for each included field folds the
        // field number with 37 and the value with 53, and finally the unknown fields with 29.
        // Arithmetic is plain int and wraps on overflow.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        // Example for field 1: a running hash h becomes 37*h + 1, and that result r becomes 53*r +
        // hashFunction_. The enum and boolean are always mixed in; message fields only when
        // present, matching equals.
        hash = (37 * hash) + HASH_FUNCTION_FIELD_NUMBER;
        hash = (53 * hash) + hashFunction_;
        if (hasMinimumRingSize()) {
            hash = (37 * hash) + MINIMUM_RING_SIZE_FIELD_NUMBER;
            hash = (53 * hash) + getMinimumRingSize().hashCode();
        }
        if (hasMaximumRingSize()) {
            hash = (37 * hash) + MAXIMUM_RING_SIZE_FIELD_NUMBER;
            hash = (53 * hash) + getMaximumRingSize().hashCode();
        }
        hash = (37 * hash) + USE_HOSTNAME_FOR_HASHING_FIELD_NUMBER;
        // hashBoolean turns the boolean into an int before mixing.
        hash = (53 * hash) + com.google.protobuf.Internal.hashBoolean(getUseHostnameForHashing());
        if (hasHashBalanceFactor()) {
            hash = (37 * hash) + HASH_BALANCE_FACTOR_FIELD_NUMBER;
            hash = (53 * hash) + getHashBalanceFactor().hashCode();
        }
        if (hasConsistentHashingLbConfig()) {
            hash = (37 * hash) + CONSISTENT_HASHING_LB_CONFIG_FIELD_NUMBER;
            hash = (53 * hash) + getConsistentHashingLbConfig().hashCode();
        }
        if (hasLocalityWeightedLbConfig()) {
            hash = (37 * hash) + LOCALITY_WEIGHTED_LB_CONFIG_FIELD_NUMBER;
            hash = (53 * hash) + getLocalityWeightedLbConfig().hashCode();
        }
        // Unknown fields are mixed last, consistent with equals comparing them.
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static RingHash parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
        // All byte-based parseFrom overloads delegate to PARSER and throw
        // InvalidProtocolBufferException on malformed input; fields this class does not know are
        // kept as unknown fields.
        return PARSER.parseFrom(data);
    }

    public static RingHash parseFrom(java.nio.ByteBuffer data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        // The extension registry is passed through to Builder.mergeFrom, which throws
        // NullPointerException if it is null.
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RingHash parseFrom(com.google.protobuf.ByteString data)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RingHash parseFrom(com.google.protobuf.ByteString data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RingHash parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }

    public static RingHash parseFrom(byte[] data,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }

    public static RingHash parseFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Stream-based overloads go through parseWithIOException so that read failures from the
        // stream reach the caller as IOException.
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RingHash parseFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    public static RingHash parseDelimitedFrom(java.io.InputStream input)
            throws java.io.IOException {
        // Delimited parsing first reads a varint length and then only that many bytes, so several
        // messages can sit one after another on one stream.
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }

    public static RingHash parseDelimitedFrom(
            java.io.InputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }

    public static RingHash parseFrom(
            com.google.protobuf.CodedInputStream input)
            throws java.io.IOException {
        // Reads from an already-positioned CodedInputStream until end of input or an end-group
        // tag.
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }

    public static RingHash parseFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws java.io.IOException {
        return com.google.protobuf.GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() {
        // Returns an empty builder, not one holding this message's values.
        return newBuilder();
    }

    public static Builder newBuilder() {
        // toBuilder on the default instance returns a fresh Builder without merging, so this is
        // the cheapest way to start empty.
        return DEFAULT_INSTANCE.toBuilder();
    }

    public static Builder newBuilder(RingHash prototype) {
        // Merges the prototype onto an empty builder; its default-valued scalars are skipped by
        // mergeFrom, which leaves the same defaults the builder already has.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }

    @Override
    public Builder toBuilder() {
        // The default instance has nothing to copy, and mergeFrom would return at once for it
        // anyway, so a bare Builder is created.
        return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(BuilderParent parent) {
        // A builder with a parent is used when this message is edited as a nested field of another
        // builder; onChanged calls in this builder then reach that parent.
        Builder builder = new Builder(parent);
        return builder;
    }

    /**
     * Protobuf type {@code
     * io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash}
     */
    public static final class Builder extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
            implements
            // @@protoc_insertion_point(builder_implements:io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash)
            RingHashOrBuilder {
        /**
         * Same descriptor as RingHash.getDescriptor, shared by the message and its builder.
         */
        public static final com.google.protobuf.Descriptors.Descriptor
                getDescriptor() {
            return RingHashProto.internal_static_envoy_extensions_load_balancing_policies_ring_hash_v3_RingHash_descriptor;
        }

        @Override
        protected FieldAccessorTable internalGetFieldAccessorTable() {
            // Binds reflective accessors for both classes, as in the message.
            return RingHashProto.internal_static_envoy_extensions_load_balancing_policies_ring_hash_v3_RingHash_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(RingHash.class, Builder.class);
        }

        // Construct using
        // io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash
        // .newBuilder()
        private Builder() {

        }

        private Builder(BuilderParent parent) {
            // Registers the parent so edits here can propagate upward through onChanged.
            super(parent);

        }

        @Override
        public Builder clear() {
            // Resets every field and every presence bit. Field builders are disposed and dropped,
            // so the next access creates a new one from the now-null field instead of reusing
            // stale state.
            super.clear();
            bitField0_ = 0;
            hashFunction_ = 0;
            minimumRingSize_ = null;
            if (minimumRingSizeBuilder_ != null) {
                minimumRingSizeBuilder_.dispose();
                minimumRingSizeBuilder_ = null;
            }
            maximumRingSize_ = null;
            if (maximumRingSizeBuilder_ != null) {
                maximumRingSizeBuilder_.dispose();
                maximumRingSizeBuilder_ = null;
            }
            useHostnameForHashing_ = false;
            hashBalanceFactor_ = null;
            if (hashBalanceFactorBuilder_ != null) {
                hashBalanceFactorBuilder_.dispose();
                hashBalanceFactorBuilder_ = null;
            }
            consistentHashingLbConfig_ = null;
            if (consistentHashingLbConfigBuilder_ != null) {
                consistentHashingLbConfigBuilder_.dispose();
                consistentHashingLbConfigBuilder_ = null;
            }
            localityWeightedLbConfig_ = null;
            if (localityWeightedLbConfigBuilder_ != null) {
                localityWeightedLbConfigBuilder_.dispose();
                localityWeightedLbConfigBuilder_ = null;
            }
            return this;
        }

        @Override
        public com.google.protobuf.Descriptors.Descriptor
                getDescriptorForType() {
            // The descriptor is the same object as the message's.
            return RingHashProto.internal_static_envoy_extensions_load_balancing_policies_ring_hash_v3_RingHash_descriptor;
        }

        @Override
        public RingHash getDefaultInstanceForType() {
            // The shared empty message, used by the base builder as the type's default.
            return RingHash.getDefaultInstance();
        }

        @Override
        public RingHash build() {
            // RingHash.isInitialized has no check that can fail, so build returns exactly what
            // buildPartial made.
            RingHash result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public RingHash buildPartial() {
            // bitField0_ == 0 means nothing was set, so copying is skipped and the result keeps
            // all defaults.
            RingHash result = new RingHash(this);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            // onBuilt is the base builder's hook, called after every build whether or not any
            // fields were copied.
            onBuilt();
            return result;
        }

        private void buildPartial0(RingHash result) {
            // Each bit selects one field: 0x01 for field 1, 0x02 for field 2, doubling up to 0x40
            // for field 7. Example: bitField0_ = 0x05 copies only hashFunction_ and
            // maximumRingSize_.
            int from_bitField0_ = bitField0_;
            if (((from_bitField0_ & 0x00000001) != 0)) {
                result.hashFunction_ = hashFunction_;
            }
            if (((from_bitField0_ & 0x00000002) != 0)) {
                // Once a field builder exists it holds the current value and the plain field is
                // null, so the value is taken from the field builder.
                result.minimumRingSize_ = minimumRingSizeBuilder_ == null
                        ? minimumRingSize_
                        : minimumRingSizeBuilder_.build();
            }
            if (((from_bitField0_ & 0x00000004) != 0)) {
                result.maximumRingSize_ = maximumRingSizeBuilder_ == null
                        ? maximumRingSize_
                        : maximumRingSizeBuilder_.build();
            }
            if (((from_bitField0_ & 0x00000008) != 0)) {
                // A set bit copies the boolean even when it is false; writeTo will still omit it.
                result.useHostnameForHashing_ = useHostnameForHashing_;
            }
            if (((from_bitField0_ & 0x00000010) != 0)) {
                result.hashBalanceFactor_ = hashBalanceFactorBuilder_ == null
                        ? hashBalanceFactor_
                        : hashBalanceFactorBuilder_.build();
            }
            if (((from_bitField0_ & 0x00000020) != 0)) {
                result.consistentHashingLbConfig_ = consistentHashingLbConfigBuilder_ == null
                        ? consistentHashingLbConfig_
                        : consistentHashingLbConfigBuilder_.build();
            }
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.localityWeightedLbConfig_ = localityWeightedLbConfigBuilder_ == null
                        ? localityWeightedLbConfig_
                        : localityWeightedLbConfigBuilder_.build();
            }
        }

        @Override
        public Builder mergeFrom(com.google.protobuf.Message other) {
            // RingHash values take the typed merge below; any other Message goes to the base
            // class's reflective merge.
            if (other instanceof RingHash) {
                return mergeFrom((RingHash) other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(RingHash other) {
            // Identity check against the default instance: it holds nothing to merge, so the
            // builder is returned unchanged.
            if (other == RingHash.getDefaultInstance())
                return this;
            // Scalars are copied only when non-default, so a merge never resets a value to 0 or
            // false. Example: this builder holds hash function 2 and other holds 0, so 2 is kept.
            if (other.hashFunction_ != 0) {
                setHashFunctionValue(other.getHashFunctionValue());
            }
            // Message fields are merged field by field through the merge methods rather than
            // replaced outright.
            if (other.hasMinimumRingSize()) {
                mergeMinimumRingSize(other.getMinimumRingSize());
            }
            if (other.hasMaximumRingSize()) {
                mergeMaximumRingSize(other.getMaximumRingSize());
            }
            if (other.getUseHostnameForHashing() != false) {
                setUseHostnameForHashing(other.getUseHostnameForHashing());
            }
            if (other.hasHashBalanceFactor()) {
                mergeHashBalanceFactor(other.getHashBalanceFactor());
            }
            if (other.hasConsistentHashingLbConfig()) {
                mergeConsistentHashingLbConfig(other.getConsistentHashingLbConfig());
            }
            if (other.hasLocalityWeightedLbConfig()) {
                mergeLocalityWeightedLbConfig(other.getLocalityWeightedLbConfig());
            }
            // Unknown fields from other are added to this builder's own, then a single onChanged
            // covers the whole merge.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            // No required fields exist, so a builder is always ready to build.
            return true;
        }

        @Override
        public Builder mergeFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            // A null registry is rejected up front rather than failing later inside a nested
            // readMessage.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag packs field number and wire type as (field << 3) | type; tag 0 means
                    // end of input and ends the loop.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        // 8 = (1 << 3) | 0, field 1 as a varint. readEnum keeps numbers that have
                        // no constant, so they survive in hashFunction_.
                        case 8: {
                            hashFunction_ = input.readEnum();
                            bitField0_ |= 0x00000001;
                            break;
                        } // case 8
                        // 18 = (2 << 3) | 2, a length-delimited field 2. Reading into the field
                        // builder merges with any earlier value, so a field that appears twice in
                        // the input is combined rather than replaced.
                        case 18: {
                            input.readMessage(
                                    getMinimumRingSizeFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000002;
                            break;
                        } // case 18
                        // 26 = (3 << 3) | 2, length-delimited field 3, merged the same way.
                        case 26: {
                            input.readMessage(
                                    getMaximumRingSizeFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000004;
                            break;
                        } // case 26
                        // 32 = (4 << 3) | 0, field 4 as a varint boolean; a later occurrence
                        // overwrites an earlier one.
                        case 32: {
                            useHostnameForHashing_ = input.readBool();
                            bitField0_ |= 0x00000008;
                            break;
                        } // case 32
                        // 42 = (5 << 3) | 2, length-delimited field 5.
                        case 42: {
                            input.readMessage(
                                    getHashBalanceFactorFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000010;
                            break;
                        } // case 42
                        // 50 = (6 << 3) | 2, length-delimited field 6.
                        case 50: {
                            input.readMessage(
                                    getConsistentHashingLbConfigFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 0x00000020;
                            break;
                        } // case 50
                        // 58 = (7 << 3) | 2, length-delimited field 7.
                        case 58: {
                            input.readMessage(
                                    getLocalityWeightedLbConfigFieldBuilder().getBuilder(), extensionRegistry);
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 58
                        default: {
                            // Unrecognized tags are kept in the unknown-field set; a false return
                            // means an end-group tag was read, which ends this message.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // Gives the caller the underlying IOException when the parse error wrapped one.
                throw e.unwrapIOException();
            } finally {
                // Runs even when parsing fails, so a parent builder is told about the fields that
                // were already filled in.
                onChanged();
            } // finally
            return this;
        }

        /**
         * Presence mask for the builder, one bit per field; the builder's has methods read it
         * instead of checking for null.
         */
        private int bitField0_;

        /**
         * Raw enum number, kept as an int for the same round-trip reason as in the message.
         */
        private int hashFunction_ = 0;

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.HashFunction hash_function = 1;
         * </code>
         *
         * @return The enum numeric value on the wire for hashFunction.
         */
        @Override
        public int getHashFunctionValue() {
            return hashFunction_;
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.HashFunction hash_function = 1;
         * </code>
         *
         * @param value The enum numeric value on the wire for hashFunction to set.
         * @return This builder for chaining.
         */
        public Builder setHashFunctionValue(int value) {
            // Any int is accepted without a range check; an unknown number is stored and later
            // serialized as is.
            hashFunction_ = value;
            bitField0_ |= 0x00000001;
            onChanged();
            return this;
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.HashFunction hash_function = 1;
         * </code>
         *
         * @return The hashFunction.
         */
        @Override
        public HashFunction getHashFunction() {
            // Unknown stored numbers come back as UNRECOGNIZED, as in the message getter.
            HashFunction result = HashFunction.forNumber(hashFunction_);
            return result == null ? HashFunction.UNRECOGNIZED : result;
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.HashFunction hash_function = 1;
         * </code>
         *
         * @param value The hashFunction to set.
         * @return This builder for chaining.
         */
        public Builder setHashFunction(HashFunction value) {
            // Null is rejected; UNRECOGNIZED is also rejected, because its getNumber throws
            // IllegalArgumentException.
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000001;
            hashFunction_ = value.getNumber();
            onChanged();
            return this;
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.HashFunction hash_function = 1;
         * </code>
         *
         * @return This builder for chaining.
         */
        public Builder clearHashFunction() {
            // Clears both the bit and the value, so buildPartial0 skips field 1 and the message
            // keeps 0.
            bitField0_ = (bitField0_ & ~0x00000001);
            hashFunction_ = 0;
            onChanged();
            return this;
        }

        private UInt64Value minimumRingSize_;
        /**
         * Each message field has two possible holders: the plain reference and a lazily created
         * field builder. Once the field builder exists the plain reference is null, and every
         * accessor reads from whichever holder is active.
         */
        private com.google.protobuf.SingleFieldBuilderV3<UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder> minimumRingSizeBuilder_;

        /**
         * <code>.google.protobuf.UInt64Value minimum_ring_size = 2;</code>
         *
         * @return Whether the minimumRingSize field is set.
         */
        @Override
        public boolean hasMinimumRingSize() {
            // Presence comes from the bit, not from null-ness, so the field can count as set while
            // holding an empty value, for example after getMinimumRingSizeBuilder.
            return ((bitField0_ & 0x00000002) != 0);
        }

        /**
         * <code>.google.protobuf.UInt64Value minimum_ring_size = 2;</code>
         *
         * @return The minimumRingSize.
         */
        @Override
        public UInt64Value getMinimumRingSize() {
            // Reads from the active holder, falling back to the default instance when neither
            // holds a value.
            if (minimumRingSizeBuilder_ == null) {
                return minimumRingSize_ == null ? UInt64Value.getDefaultInstance() : minimumRingSize_;
            } else {
                return minimumRingSizeBuilder_.getMessage();
            }
        }

        /**
         * <code>.google.protobuf.UInt64Value minimum_ring_size = 2;</code>
         */
        public Builder setMinimumRingSize(UInt64Value value) {
            // The explicit null check runs only when no field builder exists; otherwise the value
            // goes straight to setMessage.
            if (minimumRingSizeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                minimumRingSize_ = value;
            } else {
                minimumRingSizeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.UInt64Value minimum_ring_size = 2;</code>
         */
        public Builder setMinimumRingSize(
                UInt64Value.Builder builderForValue) {
            if (minimumRingSizeBuilder_ == null) {
                // Stores the result of build() at call time, so later edits to builderForValue are
                // not seen here.
                minimumRingSize_ = builderForValue.build();
            } else {
                minimumRingSizeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.UInt64Value minimum_ring_size = 2;</code>
         */
        public Builder mergeMinimumRingSize(UInt64Value value) {
            if (minimumRingSizeBuilder_ == null) {
                // Merges only when a real, non-default value is already held; otherwise the
                // incoming value is simply adopted. Example: unset, merge a value of 9 and it is
                // taken as is; already set to 5, merging 9 goes through a nested UInt64Value
                // merge.
                if (((bitField0_ & 0x00000002) != 0) &&
                        minimumRingSize_ != null &&
                        minimumRingSize_ != UInt64Value.getDefaultInstance()) {
                    // getMinimumRingSizeBuilder switches this field into field-builder mode, where
                    // it stays until cleared.
                    getMinimumRingSizeBuilder().mergeFrom(value);
                } else {
                    minimumRingSize_ = value;
                }
            } else {
                // With a field builder active, merging always goes through it.
                minimumRingSizeBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000002;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.UInt64Value minimum_ring_size = 2;</code>
         */
        public Builder clearMinimumRingSize() {
            // Clears the bit and both holders; the field builder is disposed so nothing keeps
            // writing into it.
            bitField0_ = (bitField0_ & ~0x00000002);
            minimumRingSize_ = null;
            if (minimumRingSizeBuilder_ != null) {
                minimumRingSizeBuilder_.dispose();
                minimumRingSizeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.UInt64Value minimum_ring_size = 2;</code>
         */
        public UInt64Value.Builder getMinimumRingSizeBuilder() {
            // Marks the field as set before handing out the builder, so even if the caller changes
            // nothing the field is present and is written as an empty message.
            bitField0_ |= 0x00000002;
            onChanged();
            return getMinimumRingSizeFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.UInt64Value minimum_ring_size = 2;</code>
         */
        @Override
        public UInt64ValueOrBuilder getMinimumRingSizeOrBuilder() {
            // Returns the live builder view when one exists, so callers see edits made after this
            // call.
            if (minimumRingSizeBuilder_ != null) {
                return minimumRingSizeBuilder_.getMessageOrBuilder();
            } else {
                return minimumRingSize_ == null
                        ? UInt64Value.getDefaultInstance()
                        : minimumRingSize_;
            }
        }

        /**
         * <code>.google.protobuf.UInt64Value minimum_ring_size = 2;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder> getMinimumRingSizeFieldBuilder() {
            if (minimumRingSizeBuilder_ == null) {
                // The new field builder is seeded with the current value, linked to this builder
                // as parent, and given this builder's isClean() state.
                minimumRingSizeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder>(
                        getMinimumRingSize(),
                        getParentForChildren(),
                        isClean());
                // Nulling the plain field leaves the field builder as the single holder of the
                // value.
                minimumRingSize_ = null;
            }
            return minimumRingSizeBuilder_;
        }

        private UInt64Value maximumRingSize_;
        /**
         * Same two-holder scheme as the minimum ring size, tracked by bit 0x04.
         */
        private com.google.protobuf.SingleFieldBuilderV3<UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder> maximumRingSizeBuilder_;

        /**
         * <code>.google.protobuf.UInt64Value maximum_ring_size = 3;</code>
         *
         * @return Whether the maximumRingSize field is set.
         */
        @Override
        public boolean hasMaximumRingSize() {
            // Presence from bit 0x04.
            return ((bitField0_ & 0x00000004) != 0);
        }

        /**
         * <code>.google.protobuf.UInt64Value maximum_ring_size = 3;</code>
         *
         * @return The maximumRingSize.
         */
        @Override
        public UInt64Value getMaximumRingSize() {
            // Reads from the active holder.
            if (maximumRingSizeBuilder_ == null) {
                return maximumRingSize_ == null ? UInt64Value.getDefaultInstance() : maximumRingSize_;
            } else {
                return maximumRingSizeBuilder_.getMessage();
            }
        }

        /**
         * <code>.google.protobuf.UInt64Value maximum_ring_size = 3;</code>
         */
        public Builder setMaximumRingSize(UInt64Value value) {
            // Null is rejected only on the plain path.
            if (maximumRingSizeBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                maximumRingSize_ = value;
            } else {
                maximumRingSizeBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.UInt64Value maximum_ring_size = 3;</code>
         */
        public Builder setMaximumRingSize(
                UInt64Value.Builder builderForValue) {
            if (maximumRingSizeBuilder_ == null) {
                // Stores the result of build() at call time.
                maximumRingSize_ = builderForValue.build();
            } else {
                maximumRingSizeBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.UInt64Value maximum_ring_size = 3;</code>
         */
        public Builder mergeMaximumRingSize(UInt64Value value) {
            if (maximumRingSizeBuilder_ == null) {
                // Same rule as mergeMinimumRingSize: merge into an existing non-default value,
                // otherwise adopt the incoming one.
                if (((bitField0_ & 0x00000004) != 0) &&
                        maximumRingSize_ != null &&
                        maximumRingSize_ != UInt64Value.getDefaultInstance()) {
                    getMaximumRingSizeBuilder().mergeFrom(value);
                } else {
                    maximumRingSize_ = value;
                }
            } else {
                maximumRingSizeBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000004;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.UInt64Value maximum_ring_size = 3;</code>
         */
        public Builder clearMaximumRingSize() {
            // Clears the bit and both holders.
            bitField0_ = (bitField0_ & ~0x00000004);
            maximumRingSize_ = null;
            if (maximumRingSizeBuilder_ != null) {
                maximumRingSizeBuilder_.dispose();
                maximumRingSizeBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.UInt64Value maximum_ring_size = 3;</code>
         */
        public UInt64Value.Builder getMaximumRingSizeBuilder() {
            // Marks the field as set before returning the builder, even if the caller makes no
            // edits.
            bitField0_ |= 0x00000004;
            onChanged();
            return getMaximumRingSizeFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.UInt64Value maximum_ring_size = 3;</code>
         */
        @Override
        public UInt64ValueOrBuilder getMaximumRingSizeOrBuilder() {
            // Live view when a field builder exists.
            if (maximumRingSizeBuilder_ != null) {
                return maximumRingSizeBuilder_.getMessageOrBuilder();
            } else {
                return maximumRingSize_ == null
                        ? UInt64Value.getDefaultInstance()
                        : maximumRingSize_;
            }
        }

        /**
         * <code>.google.protobuf.UInt64Value maximum_ring_size = 3;</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder> getMaximumRingSizeFieldBuilder() {
            if (maximumRingSizeBuilder_ == null) {
                // Seeded with the current value; the plain field is then nulled.
                maximumRingSizeBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<UInt64Value, UInt64Value.Builder, UInt64ValueOrBuilder>(
                        getMaximumRingSize(),
                        getParentForChildren(),
                        isClean());
                maximumRingSize_ = null;
            }
            return maximumRingSizeBuilder_;
        }

        /**
         * Boolean tracked by bit 0x08.
         */
        private boolean useHostnameForHashing_;

        /**
         * <code>bool use_hostname_for_hashing = 4 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.use_hostname_for_hashing
         *             is deprecated.
         * @return The useHostnameForHashing.
         */
        @Override
        @Deprecated
        public boolean getUseHostnameForHashing() {
            return useHostnameForHashing_;
        }

        /**
         * <code>bool use_hostname_for_hashing = 4 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.use_hostname_for_hashing
         *             is deprecated.
         * @param value The useHostnameForHashing to set.
         * @return This builder for chaining.
         */
        @Deprecated
        public Builder setUseHostnameForHashing(boolean value) {

            // The bit is set even for false; buildPartial0 then copies false, and writeTo still
            // omits it.
            useHostnameForHashing_ = value;
            bitField0_ |= 0x00000008;
            onChanged();
            return this;
        }

        /**
         * <code>bool use_hostname_for_hashing = 4 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.use_hostname_for_hashing
         *             is deprecated.
         * @return This builder for chaining.
         */
        @Deprecated
        public Builder clearUseHostnameForHashing() {
            // Clears the bit and resets the value to false.
            bitField0_ = (bitField0_ & ~0x00000008);
            useHostnameForHashing_ = false;
            onChanged();
            return this;
        }

        private UInt32Value hashBalanceFactor_;
        /**
         * Two-holder scheme for field 5, tracked by bit 0x10.
         */
        private com.google.protobuf.SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> hashBalanceFactorBuilder_;

        /**
         * <code>.google.protobuf.UInt32Value hash_balance_factor = 5 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.hash_balance_factor
         *             is deprecated.
         * @return Whether the hashBalanceFactor field is set.
         */
        @Override
        @Deprecated
        public boolean hasHashBalanceFactor() {
            // Presence from bit 0x10.
            return ((bitField0_ & 0x00000010) != 0);
        }

        /**
         * <code>.google.protobuf.UInt32Value hash_balance_factor = 5 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.hash_balance_factor
         *             is deprecated.
         * @return The hashBalanceFactor.
         */
        @Override
        @Deprecated
        public UInt32Value getHashBalanceFactor() {
            // Reads from the active holder.
            if (hashBalanceFactorBuilder_ == null) {
                return hashBalanceFactor_ == null ? UInt32Value.getDefaultInstance() : hashBalanceFactor_;
            } else {
                return hashBalanceFactorBuilder_.getMessage();
            }
        }

        /**
         * <code>.google.protobuf.UInt32Value hash_balance_factor = 5 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.hash_balance_factor
         *             is deprecated.
         */
        @Deprecated
        public Builder setHashBalanceFactor(UInt32Value value) {
            // Null is rejected only on the plain path.
            if (hashBalanceFactorBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                hashBalanceFactor_ = value;
            } else {
                hashBalanceFactorBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.UInt32Value hash_balance_factor = 5 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.hash_balance_factor
         *             is deprecated.
         */
        @Deprecated
        public Builder setHashBalanceFactor(
                UInt32Value.Builder builderForValue) {
            if (hashBalanceFactorBuilder_ == null) {
                // Stores the result of build() at call time.
                hashBalanceFactor_ = builderForValue.build();
            } else {
                hashBalanceFactorBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.UInt32Value hash_balance_factor = 5 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.hash_balance_factor
         *             is deprecated.
         */
        @Deprecated
        public Builder mergeHashBalanceFactor(UInt32Value value) {
            if (hashBalanceFactorBuilder_ == null) {
                // Merge into an existing non-default value, otherwise adopt the incoming one.
                if (((bitField0_ & 0x00000010) != 0) &&
                        hashBalanceFactor_ != null &&
                        hashBalanceFactor_ != UInt32Value.getDefaultInstance()) {
                    getHashBalanceFactorBuilder().mergeFrom(value);
                } else {
                    hashBalanceFactor_ = value;
                }
            } else {
                hashBalanceFactorBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000010;
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.UInt32Value hash_balance_factor = 5 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.hash_balance_factor
         *             is deprecated.
         */
        @Deprecated
        public Builder clearHashBalanceFactor() {
            // Clears the bit and both holders.
            bitField0_ = (bitField0_ & ~0x00000010);
            hashBalanceFactor_ = null;
            if (hashBalanceFactorBuilder_ != null) {
                hashBalanceFactorBuilder_.dispose();
                hashBalanceFactorBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>.google.protobuf.UInt32Value hash_balance_factor = 5 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.hash_balance_factor
         *             is deprecated.
         */
        @Deprecated
        public UInt32Value.Builder getHashBalanceFactorBuilder() {
            // Marks the field as set before returning its builder.
            bitField0_ |= 0x00000010;
            onChanged();
            return getHashBalanceFactorFieldBuilder().getBuilder();
        }

        /**
         * <code>.google.protobuf.UInt32Value hash_balance_factor = 5 [deprecated = true];</code>
         *
         * @deprecated io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.hash_balance_factor
         *             is deprecated.
         */
        @Override
        @Deprecated
        public UInt32ValueOrBuilder getHashBalanceFactorOrBuilder() {
            // Live view when a field builder exists.
            if (hashBalanceFactorBuilder_ != null) {
                return hashBalanceFactorBuilder_.getMessageOrBuilder();
            } else {
                return hashBalanceFactor_ == null ? UInt32Value.getDefaultInstance() : hashBalanceFactor_;
            }
        }

        /**
         * <code>.google.protobuf.UInt32Value hash_balance_factor = 5 [deprecated = true];</code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder> getHashBalanceFactorFieldBuilder() {
            if (hashBalanceFactorBuilder_ == null) {
                // Seeded with the current value; the plain field is then nulled.
                hashBalanceFactorBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<UInt32Value, UInt32Value.Builder, UInt32ValueOrBuilder>(
                        getHashBalanceFactor(),
                        getParentForChildren(),
                        isClean());
                hashBalanceFactor_ = null;
            }
            return hashBalanceFactorBuilder_;
        }

        private ConsistentHashingLbConfig consistentHashingLbConfig_;
        /**
         * Two-holder scheme for field 6, tracked by bit 0x20.
         */
        private com.google.protobuf.SingleFieldBuilderV3<ConsistentHashingLbConfig, ConsistentHashingLbConfig.Builder, ConsistentHashingLbConfigOrBuilder> consistentHashingLbConfigBuilder_;

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig consistent_hashing_lb_config = 6;
         * </code>
         *
         * @return Whether the consistentHashingLbConfig field is set.
         */
        @Override
        public boolean hasConsistentHashingLbConfig() {
            // Presence from bit 0x20.
            return ((bitField0_ & 0x00000020) != 0);
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig consistent_hashing_lb_config = 6;
         * </code>
         *
         * @return The consistentHashingLbConfig.
         */
        @Override
        public ConsistentHashingLbConfig getConsistentHashingLbConfig() {
            // Reads from the active holder.
            if (consistentHashingLbConfigBuilder_ == null) {
                return consistentHashingLbConfig_ == null
                        ? ConsistentHashingLbConfig.getDefaultInstance()
                        : consistentHashingLbConfig_;
            } else {
                return consistentHashingLbConfigBuilder_.getMessage();
            }
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig consistent_hashing_lb_config = 6;
         * </code>
         */
        public Builder setConsistentHashingLbConfig(ConsistentHashingLbConfig value) {
            // Null is rejected only on the plain path.
            if (consistentHashingLbConfigBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                consistentHashingLbConfig_ = value;
            } else {
                consistentHashingLbConfigBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig consistent_hashing_lb_config = 6;
         * </code>
         */
        public Builder setConsistentHashingLbConfig(
                ConsistentHashingLbConfig.Builder builderForValue) {
            if (consistentHashingLbConfigBuilder_ == null) {
                // Stores the result of build() at call time.
                consistentHashingLbConfig_ = builderForValue.build();
            } else {
                consistentHashingLbConfigBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig consistent_hashing_lb_config = 6;
         * </code>
         */
        public Builder mergeConsistentHashingLbConfig(ConsistentHashingLbConfig value) {
            if (consistentHashingLbConfigBuilder_ == null) {
                // Merge into an existing non-default value, otherwise adopt the incoming one;
                // nested fields are combined by ConsistentHashingLbConfig's own merge.
                if (((bitField0_ & 0x00000020) != 0) &&
                        consistentHashingLbConfig_ != null &&
                        consistentHashingLbConfig_ != ConsistentHashingLbConfig.getDefaultInstance()) {
                    getConsistentHashingLbConfigBuilder().mergeFrom(value);
                } else {
                    consistentHashingLbConfig_ = value;
                }
            } else {
                consistentHashingLbConfigBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000020;
            onChanged();
            return this;
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig consistent_hashing_lb_config = 6;
         * </code>
         */
        public Builder clearConsistentHashingLbConfig() {
            // Clears the bit and both holders.
            bitField0_ = (bitField0_ & ~0x00000020);
            consistentHashingLbConfig_ = null;
            if (consistentHashingLbConfigBuilder_ != null) {
                consistentHashingLbConfigBuilder_.dispose();
                consistentHashingLbConfigBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig consistent_hashing_lb_config = 6;
         * </code>
         */
        public ConsistentHashingLbConfig.Builder getConsistentHashingLbConfigBuilder() {
            // Marks the field as set before returning its builder.
            bitField0_ |= 0x00000020;
            onChanged();
            return getConsistentHashingLbConfigFieldBuilder().getBuilder();
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig consistent_hashing_lb_config = 6;
         * </code>
         */
        @Override
        public ConsistentHashingLbConfigOrBuilder getConsistentHashingLbConfigOrBuilder() {
            // Live view when a field builder exists.
            if (consistentHashingLbConfigBuilder_ != null) {
                return consistentHashingLbConfigBuilder_.getMessageOrBuilder();
            } else {
                return consistentHashingLbConfig_ == null
                        ? ConsistentHashingLbConfig.getDefaultInstance()
                        : consistentHashingLbConfig_;
            }
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.ConsistentHashingLbConfig consistent_hashing_lb_config = 6;
         * </code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<ConsistentHashingLbConfig, ConsistentHashingLbConfig.Builder, ConsistentHashingLbConfigOrBuilder> getConsistentHashingLbConfigFieldBuilder() {
            if (consistentHashingLbConfigBuilder_ == null) {
                // Seeded with the current value; the plain field is then nulled.
                consistentHashingLbConfigBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<ConsistentHashingLbConfig, ConsistentHashingLbConfig.Builder, ConsistentHashingLbConfigOrBuilder>(
                        getConsistentHashingLbConfig(),
                        getParentForChildren(),
                        isClean());
                consistentHashingLbConfig_ = null;
            }
            return consistentHashingLbConfigBuilder_;
        }

        private LocalityLbConfig.LocalityWeightedLbConfig localityWeightedLbConfig_;
        /**
         * Two-holder scheme for field 7, tracked by bit 0x40.
         */
        private com.google.protobuf.SingleFieldBuilderV3<LocalityLbConfig.LocalityWeightedLbConfig, LocalityLbConfig.LocalityWeightedLbConfig.Builder, LocalityLbConfig.LocalityWeightedLbConfigOrBuilder> localityWeightedLbConfigBuilder_;

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig.LocalityWeightedLbConfig locality_weighted_lb_config = 7;
         * </code>
         *
         * @return Whether the localityWeightedLbConfig field is set.
         */
        @Override
        public boolean hasLocalityWeightedLbConfig() {
            // Presence from bit 0x40.
            return ((bitField0_ & 0x00000040) != 0);
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig.LocalityWeightedLbConfig locality_weighted_lb_config = 7;
         * </code>
         *
         * @return The localityWeightedLbConfig.
         */
        @Override
        public LocalityLbConfig.LocalityWeightedLbConfig getLocalityWeightedLbConfig() {
            // Reads from the active holder.
            if (localityWeightedLbConfigBuilder_ == null) {
                return localityWeightedLbConfig_ == null
                        ? LocalityLbConfig.LocalityWeightedLbConfig.getDefaultInstance()
                        : localityWeightedLbConfig_;
            } else {
                return localityWeightedLbConfigBuilder_.getMessage();
            }
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig.LocalityWeightedLbConfig locality_weighted_lb_config = 7;
         * </code>
         */
        public Builder setLocalityWeightedLbConfig(LocalityLbConfig.LocalityWeightedLbConfig value) {
            // Null is rejected only on the plain path.
            if (localityWeightedLbConfigBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                localityWeightedLbConfig_ = value;
            } else {
                localityWeightedLbConfigBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig.LocalityWeightedLbConfig locality_weighted_lb_config = 7;
         * </code>
         */
        public Builder setLocalityWeightedLbConfig(
                LocalityLbConfig.LocalityWeightedLbConfig.Builder builderForValue) {
            if (localityWeightedLbConfigBuilder_ == null) {
                // Stores the result of build() at call time.
                localityWeightedLbConfig_ = builderForValue.build();
            } else {
                localityWeightedLbConfigBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig.LocalityWeightedLbConfig locality_weighted_lb_config = 7;
         * </code>
         */
        public Builder mergeLocalityWeightedLbConfig(LocalityLbConfig.LocalityWeightedLbConfig value) {
            if (localityWeightedLbConfigBuilder_ == null) {
                // Merge into an existing non-default value, otherwise adopt the incoming one.
                if (((bitField0_ & 0x00000040) != 0) &&
                        localityWeightedLbConfig_ != null &&
                        localityWeightedLbConfig_ != LocalityLbConfig.LocalityWeightedLbConfig.getDefaultInstance()) {
                    getLocalityWeightedLbConfigBuilder().mergeFrom(value);
                } else {
                    localityWeightedLbConfig_ = value;
                }
            } else {
                localityWeightedLbConfigBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig.LocalityWeightedLbConfig locality_weighted_lb_config = 7;
         * </code>
         */
        public Builder clearLocalityWeightedLbConfig() {
            // Clears the bit and both holders.
            bitField0_ = (bitField0_ & ~0x00000040);
            localityWeightedLbConfig_ = null;
            if (localityWeightedLbConfigBuilder_ != null) {
                localityWeightedLbConfigBuilder_.dispose();
                localityWeightedLbConfigBuilder_ = null;
            }
            onChanged();
            return this;
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig.LocalityWeightedLbConfig locality_weighted_lb_config = 7;
         * </code>
         */
        public LocalityLbConfig.LocalityWeightedLbConfig.Builder getLocalityWeightedLbConfigBuilder() {
            // Marks the field as set before returning its builder.
            bitField0_ |= 0x00000040;
            onChanged();
            return getLocalityWeightedLbConfigFieldBuilder().getBuilder();
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig.LocalityWeightedLbConfig locality_weighted_lb_config = 7;
         * </code>
         */
        @Override
        public LocalityLbConfig.LocalityWeightedLbConfigOrBuilder getLocalityWeightedLbConfigOrBuilder() {
            // Live view when a field builder exists.
            if (localityWeightedLbConfigBuilder_ != null) {
                return localityWeightedLbConfigBuilder_.getMessageOrBuilder();
            } else {
                return localityWeightedLbConfig_ == null
                        ? LocalityLbConfig.LocalityWeightedLbConfig.getDefaultInstance()
                        : localityWeightedLbConfig_;
            }
        }

        /**
         * <code>
         * .envoy.extensions.load_balancing_policies.common.v3.LocalityLbConfig.LocalityWeightedLbConfig locality_weighted_lb_config = 7;
         * </code>
         */
        private com.google.protobuf.SingleFieldBuilderV3<LocalityLbConfig.LocalityWeightedLbConfig, LocalityLbConfig.LocalityWeightedLbConfig.Builder, LocalityLbConfig.LocalityWeightedLbConfigOrBuilder> getLocalityWeightedLbConfigFieldBuilder() {
            if (localityWeightedLbConfigBuilder_ == null) {
                // Seeded with the current value; the plain field is then nulled.
                localityWeightedLbConfigBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<LocalityLbConfig.LocalityWeightedLbConfig, LocalityLbConfig.LocalityWeightedLbConfig.Builder, LocalityLbConfig.LocalityWeightedLbConfigOrBuilder>(
                        getLocalityWeightedLbConfig(),
                        getParentForChildren(),
                        isClean());
                localityWeightedLbConfig_ = null;
            }
            return localityWeightedLbConfigBuilder_;
        }

        @Override
        public final Builder setUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.setUnknownFields(unknownFields);
        }

        @Override
        public final Builder mergeUnknownFields(
                final com.google.protobuf.UnknownFieldSet unknownFields) {
            return super.mergeUnknownFields(unknownFields);
        }

        // @@protoc_insertion_point(builder_scope:io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash)
    }

    // @@protoc_insertion_point(class_scope:io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash)
    private static final RingHash DEFAULT_INSTANCE;
    static {
        // Created once when the class loads. Identity comparisons against it in mergeFrom,
        // toBuilder and the merge methods rely on it being a single shared object.
        DEFAULT_INSTANCE = new RingHash();
    }

    public static RingHash getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final com.google.protobuf.Parser<RingHash> PARSER = new com.google.protobuf.AbstractParser<RingHash>() {
        @Override
        public RingHash parsePartialFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // Each parse starts from a fresh empty builder, so no state carries over between
            // calls.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (com.google.protobuf.InvalidProtocolBufferException e) {
                // On malformed input, the fields read so far are attached to the exception as an
                // unfinished message.
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (com.google.protobuf.UninitializedMessageException e) {
                // Converts an uninitialized-message error into the parse exception type, again
                // with the partial result attached.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (java.io.IOException e) {
                // Any other I/O failure is wrapped in InvalidProtocolBufferException with the
                // partial result.
                throw new com.google.protobuf.InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // buildPartial is used rather than build, so no initialization check runs here.
            return builder.buildPartial();
        }
    };

    public static com.google.protobuf.Parser<RingHash> parser() {
        // PARSER holds no state between calls, so one shared instance serves every caller.
        return PARSER;
    }

    @Override
    public com.google.protobuf.Parser<RingHash> getParserForType() {
        return PARSER;
    }

    @Override
    public RingHash getDefaultInstanceForType() {
        // The same shared empty message returned by getDefaultInstance.
        return DEFAULT_INSTANCE;
    }

    /**
     * Protobuf enum {@code
     * io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.HashFunction}
     */
    public enum HashFunction implements com.google.protobuf.ProtocolMessageEnum {
        /**
         * <code>DEFAULT_HASH = 0;</code>
         */
        DEFAULT_HASH(0),
        /**
         * <code>XX_HASH = 1;</code>
         */
        XX_HASH(1),
        /**
         * <code>MURMUR_HASH_2 = 2;</code>
         */
        MURMUR_HASH_2(2),
        /**
         * Stands for any stored number without a constant; it has no number or descriptor of its
         * own, so getNumber and getValueDescriptor throw for it.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>DEFAULT_HASH = 0;</code>
         */
        public static final int DEFAULT_HASH_VALUE = 0;

        /**
         * <code>XX_HASH = 1;</code>
         */
        public static final int XX_HASH_VALUE = 1;

        /**
         * <code>MURMUR_HASH_2 = 2;</code>
         */
        public static final int MURMUR_HASH_2_VALUE = 2;

        @Override
        public final int getNumber() {
            // Keeps UNRECOGNIZED's -1 from ever being written out as a real enum value.
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static HashFunction valueOf(int value) {
            // Alias kept for callers that still use the int form; it behaves exactly like
            // forNumber.
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static HashFunction forNumber(int value) {
            // Maps 0, 1 and 2 to their constants and returns null for anything else; the message
            // and builder getters turn that null into UNRECOGNIZED.
            switch (value) {
                case 0:
                    return DEFAULT_HASH;
                case 1:
                    return XX_HASH;
                case 2:
                    return MURMUR_HASH_2;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<HashFunction>
                internalGetValueMap() {
            return internalValueMap;
        }

        /**
         * Adapts forNumber to the library's lookup-by-number interface.
         */
        private static final com.google.protobuf.Internal.EnumLiteMap<HashFunction> internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<HashFunction>() {
            @Override
            public HashFunction findValueByNumber(int number) {
                return HashFunction.forNumber(number);
            }
        };

        @Override
        public final com.google.protobuf.Descriptors.EnumValueDescriptor
                getValueDescriptor() {
            // ordinal() indexes the descriptor's value list, so the constants must be declared in
            // schema order; with UNRECOGNIZED last, ordinals 0 to 2 line up with the schema
            // values.
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        @Override
        public final com.google.protobuf.Descriptors.EnumDescriptor
                getDescriptorForType() {
            return getDescriptor();
        }

        public static final com.google.protobuf.Descriptors.EnumDescriptor
                getDescriptor() {
            // Takes the first enum type declared in RingHash's descriptor.
            return RingHash.getDescriptor().getEnumTypes().get(0);
        }

        /**
         * Caches values() once, because each call to values() builds a new array.
         */
        private static final HashFunction[] VALUES = values();

        public static HashFunction valueOf(
                com.google.protobuf.Descriptors.EnumValueDescriptor desc) {
            // Rejects descriptors that belong to another enum type; an index of -1 maps to
            // UNRECOGNIZED, and any other index is used as the ordinal into VALUES.
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private HashFunction(int value) {
            // Stores the wire number that getNumber returns for every constant except
            // UNRECOGNIZED.
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.load_balancing_policies.ring_hash.v3.RingHash.HashFunction)
    }

}
