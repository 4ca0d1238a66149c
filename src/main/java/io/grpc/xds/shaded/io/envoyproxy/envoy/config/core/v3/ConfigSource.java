/*
 * Holds one immutable protocol-buffer message describing where configuration is obtained. It
 * carries exactly one of five alternatives (a plain path string, or a PathConfigSource,
 * ApiConfigSource, AggregatedConfigSource or SelfConfigSource message), plus an optional Duration
 * timeout, an ApiVersion enum and a repeated list of Authority messages. Data enters through the
 * nested Builder's setters and merge methods, or through PARSER, which feeds wire bytes to
 * Builder.mergeFrom(CodedInputStream) and then calls buildPartial to copy the builder's state into
 * a new message. The message then writes itself with writeTo, sizes itself with a memoized
 * getSerializedSize, and compares by value in equals and hashCode. Both classes track the single
 * alternative as a case number plus one Object slot, and setting any alternative discards
 * whichever one was there before.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3;

import com.google.protobuf.AbstractParser;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.Duration;
import com.google.protobuf.DurationOrBuilder;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;

import io.grpc.xds.shaded.com.github.xds.core.v3.Authority;
import io.grpc.xds.shaded.com.github.xds.core.v3.AuthorityOrBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * A message's declared fields are fixed once buildPartial returns it. The only later writes are
 * the cached String or ByteString form of the path and the memoized size, hash and initialization
 * flag, none of which change what the message holds.
 */
public final class ConfigSource extends
        GeneratedMessageV3 implements
        ConfigSourceOrBuilder {
    private static final long serialVersionUID = 0L;
    // Use ConfigSource.newBuilder() to construct.
    private ConfigSource(GeneratedMessageV3.Builder<?> builder) {
        // The superclass takes over the builder's unknown fields. The declared fields start at
        // their initializer values and are filled in afterwards by Builder.buildPartial and its
        // helper methods.
        super(builder);
    }
    /**
     * Builds the empty state used by DEFAULT_INSTANCE and newInstance: no authorities, enum number
     * 0, no timeout (null) and no alternative (case 0).
     */
    private ConfigSource() {
        authorities_ = java.util.Collections.emptyList();
        resourceApiVersion_ = 0;
    }

    @Override
    @SuppressWarnings({"unused"})
    protected Object newInstance(
            UnusedPrivateParameter unused) {
        // Returns a fresh empty message in the same state as the default instance, for the base
        // class to fill reflectively.
        return new ConfigSource();
    }

    public static final Descriptors.Descriptor
    getDescriptor() {
        return ConfigSourceProto.internal_static_envoy_config_core_v3_ConfigSource_descriptor;
    }

    @Override
    protected FieldAccessorTable
    internalGetFieldAccessorTable() {
        // ensureFieldAccessorsInitialized binds the reflective accessors for both the message and
        // its Builder the first time it is called, so reflection-based access works on either
        // class.
        return ConfigSourceProto.internal_static_envoy_config_core_v3_ConfigSource_fieldAccessorTable
                .ensureFieldAccessorsInitialized(
                        ConfigSource.class, Builder.class);
    }

    /**
     * Holds the field number of the alternative currently present, or 0 when none is.
     * configSourceSpecifier_ holds that alternative's value: a String or ByteString for case 1,
     * and the matching message object for cases 2, 3, 5 and 8.
     */
    private int configSourceSpecifierCase_ = 0;
    private Object configSourceSpecifier_;
    /**
     * Each constant's number equals the wire field number of its alternative. This is why
     * PATH_CONFIG_SOURCE carries 8 and sits between 1 and 2 in declaration order, and why
     * CONFIGSOURCESPECIFIER_NOT_SET carries 0.
     */
    public enum ConfigSourceSpecifierCase
            implements com.google.protobuf.Internal.EnumLite,
            InternalOneOfEnum {
        @Deprecated PATH(1),
        PATH_CONFIG_SOURCE(8),
        API_CONFIG_SOURCE(2),
        ADS(3),
        SELF(5),
        CONFIGSOURCESPECIFIER_NOT_SET(0);
        private final int value;
        private ConfigSourceSpecifierCase(int value) {
            this.value = value;
        }
        /**
         * @param value The number of the enum to look for.
         * @return The enum associated with the given number.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ConfigSourceSpecifierCase valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Returns null for any number not listed, for example 4 or 6, which belong to fields
         * outside the oneof. getConfigSourceSpecifierCase depends on the case field holding only
         * the listed values.
         */
        public static ConfigSourceSpecifierCase forNumber(int value) {
            switch (value) {
                case 1: return PATH;
                case 8: return PATH_CONFIG_SOURCE;
                case 2: return API_CONFIG_SOURCE;
                case 3: return ADS;
                case 5: return SELF;
                case 0: return CONFIGSOURCESPECIFIER_NOT_SET;
                default: return null;
            }
        }
        @Override
        public int getNumber() {
            return this.value;
        }
    };

    public ConfigSourceSpecifierCase
    getConfigSourceSpecifierCase() {
        // Converts the stored case number back to its constant, so a message with no alternative
        // reports CONFIGSOURCESPECIFIER_NOT_SET rather than null.
        return ConfigSourceSpecifierCase.forNumber(
                configSourceSpecifierCase_);
    }

    public static final int PATH_FIELD_NUMBER = 1;
    @Deprecated
    @Override
    public boolean hasPath() {
        return configSourceSpecifierCase_ == 1;
    }
    @Deprecated
    @Override
    public String getPath() {
        // Starting from the empty string makes the method return "" whenever another alternative,
        // or none, is active. A path stored as bytes (from parsing or setPathBytes) is decoded
        // from UTF-8 on the first call. The decoded String replaces the stored value only while
        // case 1 is still active, so later calls skip the decoding.
        Object ref = "";
        if (configSourceSpecifierCase_ == 1) {
            ref = configSourceSpecifier_;
        }
        if (ref instanceof String) {
            return (String) ref;
        } else {
            com.google.protobuf.ByteString bs =
                    (com.google.protobuf.ByteString) ref;
            String s = bs.toStringUtf8();
            if (configSourceSpecifierCase_ == 1) {
                configSourceSpecifier_ = s;
            }
            return s;
        }
    }
    @Deprecated
    @Override
    public com.google.protobuf.ByteString
    getPathBytes() {
        // Mirror of getPath. A stored String is encoded to UTF-8 bytes and the ByteString is
        // cached in the slot while case 1 is active. The slot may therefore flip between the two
        // forms, and every reader must accept either.
        Object ref = "";
        if (configSourceSpecifierCase_ == 1) {
            ref = configSourceSpecifier_;
        }
        if (ref instanceof String) {
            com.google.protobuf.ByteString b =
                    com.google.protobuf.ByteString.copyFromUtf8(
                            (String) ref);
            if (configSourceSpecifierCase_ == 1) {
                configSourceSpecifier_ = b;
            }
            return b;
        } else {
            return (com.google.protobuf.ByteString) ref;
        }
    }

    public static final int PATH_CONFIG_SOURCE_FIELD_NUMBER = 8;
    @Override
    public boolean hasPathConfigSource() {
        return configSourceSpecifierCase_ == 8;
    }
    @Override
    public PathConfigSource getPathConfigSource() {
        // Each message alternative's getter returns that type's default instance when a different
        // alternative is active, so callers never receive null. They should use the matching has
        // method to tell an absent alternative from an empty one.
        if (configSourceSpecifierCase_ == 8) {
            return (PathConfigSource) configSourceSpecifier_;
        }
        return PathConfigSource.getDefaultInstance();
    }
    @Override
    public PathConfigSourceOrBuilder getPathConfigSourceOrBuilder() {
        if (configSourceSpecifierCase_ == 8) {
            return (PathConfigSource) configSourceSpecifier_;
        }
        return PathConfigSource.getDefaultInstance();
    }

    public static final int API_CONFIG_SOURCE_FIELD_NUMBER = 2;
    @Override
    public boolean hasApiConfigSource() {
        return configSourceSpecifierCase_ == 2;
    }
    @Override
    public ApiConfigSource getApiConfigSource() {
        if (configSourceSpecifierCase_ == 2) {
            return (ApiConfigSource) configSourceSpecifier_;
        }
        return ApiConfigSource.getDefaultInstance();
    }
    @Override
    public ApiConfigSourceOrBuilder getApiConfigSourceOrBuilder() {
        if (configSourceSpecifierCase_ == 2) {
            return (ApiConfigSource) configSourceSpecifier_;
        }
        return ApiConfigSource.getDefaultInstance();
    }

    public static final int ADS_FIELD_NUMBER = 3;
    @Override
    public boolean hasAds() {
        return configSourceSpecifierCase_ == 3;
    }
    @Override
    public AggregatedConfigSource getAds() {
        if (configSourceSpecifierCase_ == 3) {
            return (AggregatedConfigSource) configSourceSpecifier_;
        }
        return AggregatedConfigSource.getDefaultInstance();
    }
    @Override
    public AggregatedConfigSourceOrBuilder getAdsOrBuilder() {
        if (configSourceSpecifierCase_ == 3) {
            return (AggregatedConfigSource) configSourceSpecifier_;
        }
        return AggregatedConfigSource.getDefaultInstance();
    }

    public static final int SELF_FIELD_NUMBER = 5;
    @Override
    public boolean hasSelf() {
        return configSourceSpecifierCase_ == 5;
    }
    @Override
    public SelfConfigSource getSelf() {
        if (configSourceSpecifierCase_ == 5) {
            return (SelfConfigSource) configSourceSpecifier_;
        }
        return SelfConfigSource.getDefaultInstance();
    }
    @Override
    public SelfConfigSourceOrBuilder getSelfOrBuilder() {
        if (configSourceSpecifierCase_ == 5) {
            return (SelfConfigSource) configSourceSpecifier_;
        }
        return SelfConfigSource.getDefaultInstance();
    }

    public static final int INITIAL_FETCH_TIMEOUT_FIELD_NUMBER = 4;
    /**
     * Null means the timeout is absent. hasInitialFetchTimeout tests for null, and both getters
     * substitute the default Duration so callers never see null.
     */
    private Duration initialFetchTimeout_;
    @Override
    public boolean hasInitialFetchTimeout() {
        return initialFetchTimeout_ != null;
    }
    @Override
    public Duration getInitialFetchTimeout() {
        return initialFetchTimeout_ == null ? Duration.getDefaultInstance() : initialFetchTimeout_;
    }
    @Override
    public DurationOrBuilder getInitialFetchTimeoutOrBuilder() {
        return initialFetchTimeout_ == null ? Duration.getDefaultInstance() : initialFetchTimeout_;
    }

    public static final int RESOURCE_API_VERSION_FIELD_NUMBER = 6;
    /**
     * Stores the raw wire number rather than an ApiVersion constant, so numbers this code does not
     * know survive parsing and re-serialization unchanged.
     */
    private int resourceApiVersion_ = 0;
    @Override public int getResourceApiVersionValue() {
        return resourceApiVersion_;
    }
    @Override public ApiVersion getResourceApiVersion() {
        // A number with no matching constant maps to UNRECOGNIZED. The exact number stays
        // available from getResourceApiVersionValue.
        ApiVersion result = ApiVersion.forNumber(resourceApiVersion_);
        return result == null ? ApiVersion.UNRECOGNIZED : result;
    }

    public static final int AUTHORITIES_FIELD_NUMBER = 7;
    /**
     * In a built message this list is whatever buildPartial handed over: an unmodifiable wrapper
     * or the list built by RepeatedFieldBuilderV3. The getters below return it without copying.
     */
    private List<Authority> authorities_;
    @Override
    public List<Authority> getAuthoritiesList() {
        return authorities_;
    }
    @Override
    public List<? extends AuthorityOrBuilder> getAuthoritiesOrBuilderList() {
        return authorities_;
    }
    @Override
    public int getAuthoritiesCount() {
        return authorities_.size();
    }
    @Override
    public Authority getAuthorities(int index) {
        return authorities_.get(index);
    }
    @Override
    public AuthorityOrBuilder getAuthoritiesOrBuilder(
            int index) {
        return authorities_.get(index);
    }

    /**
     * Encodes -1 as not yet computed, 1 as initialized and 0 as not initialized.
     */
    private byte memoizedIsInitialized = -1;
    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        // No required fields are checked here, so the first call stores 1 and every call returns
        // true.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void writeTo(CodedOutputStream output)
            throws IOException {
        // Fields are written in ascending field-number order: 1, 2, 3, 4, 5, 6, 7, then 8. Each
        // alternative is guarded by its case number, so at most one of fields 1, 2, 3, 5 and 8
        // ever reaches the output. writeString accepts the slot whether it holds a String or a
        // ByteString.
        if (configSourceSpecifierCase_ == 1) {
            GeneratedMessageV3.writeString(output, 1, configSourceSpecifier_);
        }
        if (configSourceSpecifierCase_ == 2) {
            output.writeMessage(
                    2, (ApiConfigSource) configSourceSpecifier_);
        }
        if (configSourceSpecifierCase_ == 3) {
            output.writeMessage(
                    3, (AggregatedConfigSource) configSourceSpecifier_);
        }
        if (initialFetchTimeout_ != null) {
            output.writeMessage(4, getInitialFetchTimeout());
        }
        if (configSourceSpecifierCase_ == 5) {
            output.writeMessage(
                    5, (SelfConfigSource) configSourceSpecifier_);
        }
        // The enum is omitted when it equals AUTO's number. A reader then sees no field 6 and
        // keeps its default value.
        if (resourceApiVersion_ != ApiVersion.AUTO.getNumber()) {
            output.writeEnum(6, resourceApiVersion_);
        }
        // Each authority becomes its own field-7 record, in list order, so an empty list writes
        // nothing.
        for (int i = 0; i < authorities_.size(); i++) {
            output.writeMessage(7, authorities_.get(i));
        }
        if (configSourceSpecifierCase_ == 8) {
            output.writeMessage(
                    8, (PathConfigSource) configSourceSpecifier_);
        }
        // Unknown fields are appended last, so fields that were read but not recognized survive a
        // parse-and-write round trip.
        getUnknownFields().writeTo(output);
    }

    @Override
    public int getSerializedSize() {
        // A memoizedSize of -1 means the size has not been computed yet. Because a message's
        // content does not change, the first result is cached. The conditions below must match
        // writeTo exactly, or the declared size and the written bytes will disagree.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (configSourceSpecifierCase_ == 1) {
            size += GeneratedMessageV3.computeStringSize(1, configSourceSpecifier_);
        }
        if (configSourceSpecifierCase_ == 2) {
            size += CodedOutputStream.computeMessageSize(
                    2, (ApiConfigSource) configSourceSpecifier_);
        }
        if (configSourceSpecifierCase_ == 3) {
            size += CodedOutputStream.computeMessageSize(
                    3, (AggregatedConfigSource) configSourceSpecifier_);
        }
        if (initialFetchTimeout_ != null) {
            size += CodedOutputStream.computeMessageSize(4, getInitialFetchTimeout());
        }
        if (configSourceSpecifierCase_ == 5) {
            size += CodedOutputStream.computeMessageSize(
                    5, (SelfConfigSource) configSourceSpecifier_);
        }
        if (resourceApiVersion_ != ApiVersion.AUTO.getNumber()) {
            size += CodedOutputStream.computeEnumSize(6, resourceApiVersion_);
        }
        for (int i = 0; i < authorities_.size(); i++) {
            size += CodedOutputStream.computeMessageSize(7, authorities_.get(i));
        }
        if (configSourceSpecifierCase_ == 8) {
            size += CodedOutputStream.computeMessageSize(
                    8, (PathConfigSource) configSourceSpecifier_);
        }
        size += getUnknownFields().getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        // Objects of other types go to the superclass comparison rather than being rejected here.
        if (!(obj instanceof ConfigSource)) {
            return super.equals(obj);
        }
        ConfigSource other = (ConfigSource) obj;

        // List equality is element by element and order-sensitive, so [A, B] and [B, A] differ.
        if (!getAuthoritiesList()
                .equals(other.getAuthoritiesList())) return false;
        // Presence is compared before value because getInitialFetchTimeout returns the default
        // Duration when the field is absent. Without this check, an absent timeout would equal an
        // explicitly set zero Duration.
        if (hasInitialFetchTimeout() != other.hasInitialFetchTimeout()) return false;
        if (hasInitialFetchTimeout()) {
            if (!getInitialFetchTimeout()
                    .equals(other.getInitialFetchTimeout())) return false;
        }
        // Raw numbers are compared, so two different unrecognized enum numbers are not equal even
        // though both read back as UNRECOGNIZED.
        if (resourceApiVersion_ != other.resourceApiVersion_) return false;
        // After the cases are found to match, only the active alternative's value is compared. A
        // stale value of another alternative cannot affect the result.
        if (!getConfigSourceSpecifierCase().equals(other.getConfigSourceSpecifierCase())) return false;
        switch (configSourceSpecifierCase_) {
            case 1:
                // Comparing through getPath decodes bytes, so a path held as a String in one
                // message and as a ByteString in the other still compares equal.
                if (!getPath()
                        .equals(other.getPath())) return false;
                break;
            case 8:
                if (!getPathConfigSource()
                        .equals(other.getPathConfigSource())) return false;
                break;
            case 2:
                if (!getApiConfigSource()
                        .equals(other.getApiConfigSource())) return false;
                break;
            case 3:
                if (!getAds()
                        .equals(other.getAds())) return false;
                break;
            case 5:
                if (!getSelf()
                        .equals(other.getSelf())) return false;
                break;
            case 0:
            default:
        }
        if (!getUnknownFields().equals(other.getUnknownFields())) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Zero is treated as not computed, and the computed hash is cached in memoizedHashCode.
        if (memoizedHashCode != 0) {
            return memoizedHashCode;
        }
        // Each present field mixes in 37*h plus its field number, then 53*h plus its value hash.
        // Authorities and the timeout count only when present, but the enum is always mixed in,
        // even as 0. For an empty message with descriptor hash D and unknown-field hash U: h =
        // 41*19 + D = 779 + D, then 37*h + 6, then 53*h + 0, and finally 29*h + U.
        int hash = 41;
        hash = (19 * hash) + getDescriptor().hashCode();
        if (getAuthoritiesCount() > 0) {
            hash = (37 * hash) + AUTHORITIES_FIELD_NUMBER;
            hash = (53 * hash) + getAuthoritiesList().hashCode();
        }
        if (hasInitialFetchTimeout()) {
            hash = (37 * hash) + INITIAL_FETCH_TIMEOUT_FIELD_NUMBER;
            hash = (53 * hash) + getInitialFetchTimeout().hashCode();
        }
        hash = (37 * hash) + RESOURCE_API_VERSION_FIELD_NUMBER;
        hash = (53 * hash) + resourceApiVersion_;
        switch (configSourceSpecifierCase_) {
            case 1:
                hash = (37 * hash) + PATH_FIELD_NUMBER;
                hash = (53 * hash) + getPath().hashCode();
                break;
            case 8:
                hash = (37 * hash) + PATH_CONFIG_SOURCE_FIELD_NUMBER;
                hash = (53 * hash) + getPathConfigSource().hashCode();
                break;
            case 2:
                hash = (37 * hash) + API_CONFIG_SOURCE_FIELD_NUMBER;
                hash = (53 * hash) + getApiConfigSource().hashCode();
                break;
            case 3:
                hash = (37 * hash) + ADS_FIELD_NUMBER;
                hash = (53 * hash) + getAds().hashCode();
                break;
            case 5:
                hash = (37 * hash) + SELF_FIELD_NUMBER;
                hash = (53 * hash) + getSelf().hashCode();
                break;
            case 0:
            default:
        }
        hash = (29 * hash) + getUnknownFields().hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    public static ConfigSource parseFrom(
            java.nio.ByteBuffer data)
            throws InvalidProtocolBufferException {
        // All parseFrom variants delegate to PARSER. The in-memory forms (ByteBuffer, ByteString,
        // byte[]) report malformed input as InvalidProtocolBufferException. The stream forms go
        // through parseWithIOException so that read failures surface as plain IOException.
        return PARSER.parseFrom(data);
    }
    public static ConfigSource parseFrom(
            java.nio.ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ConfigSource parseFrom(
            com.google.protobuf.ByteString data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ConfigSource parseFrom(
            com.google.protobuf.ByteString data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ConfigSource parseFrom(byte[] data)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data);
    }
    public static ConfigSource parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return PARSER.parseFrom(data, extensionRegistry);
    }
    public static ConfigSource parseFrom(InputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ConfigSource parseFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }
    public static ConfigSource parseDelimitedFrom(InputStream input)
            throws IOException {
        // The delimited form first reads a varint length and then parses exactly that many bytes.
        // This lets several messages be read one after another from the same stream.
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input);
    }
    public static ConfigSource parseDelimitedFrom(
            InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
    }
    public static ConfigSource parseFrom(
            CodedInputStream input)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input);
    }
    public static ConfigSource parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws IOException {
        return GeneratedMessageV3
                .parseWithIOException(PARSER, input, extensionRegistry);
    }

    @Override
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder() {
        // Calling toBuilder on DEFAULT_INSTANCE takes the identity branch below, so a new builder
        // starts empty without performing a merge.
        return DEFAULT_INSTANCE.toBuilder();
    }
    public static Builder newBuilder(ConfigSource prototype) {
        // The prototype's contents are copied under the mergeFrom rules, which for an empty
        // builder amounts to a full copy.
        return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
    }
    @Override
    public Builder toBuilder() {
        // Merging the default instance would change nothing, so the identity check skips that work
        // and returns an empty builder.
        return this == DEFAULT_INSTANCE
                ? new Builder() : new Builder().mergeFrom(this);
    }

    @Override
    protected Builder newBuilderForType(
            BuilderParent parent) {
        // A builder created with a parent reports its changes upward, so an enclosing builder can
        // see edits made through this nested one.
        Builder builder = new Builder(parent);
        return builder;
    }
    /**
     * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ConfigSource}
     */
    public static final class Builder extends
            GeneratedMessageV3.Builder<Builder> implements
            ConfigSourceOrBuilder {
        public static final Descriptors.Descriptor
        getDescriptor() {
            return ConfigSourceProto.internal_static_envoy_config_core_v3_ConfigSource_descriptor;
        }

        @Override
        protected FieldAccessorTable
        internalGetFieldAccessorTable() {
            return ConfigSourceProto.internal_static_envoy_config_core_v3_ConfigSource_fieldAccessorTable
                    .ensureFieldAccessorsInitialized(
                            ConfigSource.class, Builder.class);
        }

        // Construct using io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ConfigSource.newBuilder()
        private Builder() {

        }

        private Builder(
                BuilderParent parent) {
            super(parent);
        }
        @Override
        public Builder clear() {
            // Resets the builder to empty. Any authorities field builder is kept but emptied, and
            // the alternatives' field builders are likewise kept but cleared. The timeout field
            // builder is disposed and dropped so it stops reporting to this builder.
            super.clear();
            bitField0_ = 0;
            if (authoritiesBuilder_ == null) {
                authorities_ = java.util.Collections.emptyList();
            } else {
                authorities_ = null;
                authoritiesBuilder_.clear();
            }
            bitField0_ = (bitField0_ & ~0x00000001);
            if (pathConfigSourceBuilder_ != null) {
                pathConfigSourceBuilder_.clear();
            }
            if (apiConfigSourceBuilder_ != null) {
                apiConfigSourceBuilder_.clear();
            }
            if (adsBuilder_ != null) {
                adsBuilder_.clear();
            }
            if (selfBuilder_ != null) {
                selfBuilder_.clear();
            }
            initialFetchTimeout_ = null;
            if (initialFetchTimeoutBuilder_ != null) {
                initialFetchTimeoutBuilder_.dispose();
                initialFetchTimeoutBuilder_ = null;
            }
            // Resets the enum and the alternative last. Clearing configSourceSpecifier_ here
            // covers the case where no field builder held the value.
            resourceApiVersion_ = 0;

            configSourceSpecifierCase_ = 0;
            configSourceSpecifier_ = null;
            return this;
        }

        @Override
        public Descriptors.Descriptor
        getDescriptorForType() {
            return ConfigSourceProto.internal_static_envoy_config_core_v3_ConfigSource_descriptor;
        }

        @Override
        public ConfigSource getDefaultInstanceForType() {
            return ConfigSource.getDefaultInstance();
        }

        @Override
        public ConfigSource build() {
            // Because ConfigSource.isInitialized always returns true, this check passes for every
            // result, and build behaves the same as buildPartial.
            ConfigSource result = buildPartial();
            if (!result.isInitialized()) {
                throw newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public ConfigSource buildPartial() {
            // Repeated fields are handled first because buildPartialRepeatedFields clears bit 0x1.
            // After that, bitField0_ is nonzero only if bit 0x40 or 0x80 is set, so buildPartial0
            // is skipped when neither the timeout nor the enum was touched. In that case the
            // result keeps its initial null timeout and 0 enum.
            ConfigSource result = new ConfigSource(this);
            buildPartialRepeatedFields(result);
            if (bitField0_ != 0) {
                buildPartial0(result);
            }
            buildPartialOneofs(result);
            onBuilt();
            return result;
        }

        private void buildPartialRepeatedFields(
                ConfigSource result) {
            // Freezing the list and clearing bit 0x1 lets the builder and the message share one
            // list safely. For example, add A and build, and the message gets [A]. Then add B, and
            // ensureAuthoritiesIsMutable copies the list first, so the builder holds [A, B] while
            // the message still holds [A].
            if (authoritiesBuilder_ == null) {
                if (((bitField0_ & 0x00000001) != 0)) {
                    authorities_ = java.util.Collections.unmodifiableList(authorities_);
                    bitField0_ = (bitField0_ & ~0x00000001);
                }
                result.authorities_ = authorities_;
            } else {
                result.authorities_ = authoritiesBuilder_.build();
            }
        }

        private void buildPartial0(ConfigSource result) {
            int from_bitField0_ = bitField0_;
            // The timeout is copied only when bit 0x40 is set. When a field builder is active, its
            // built value is used, because initialFetchTimeout_ is null in that mode.
            if (((from_bitField0_ & 0x00000040) != 0)) {
                result.initialFetchTimeout_ = initialFetchTimeoutBuilder_ == null
                        ? initialFetchTimeout_ : initialFetchTimeoutBuilder_.build();
            }
            if (((from_bitField0_ & 0x00000080) != 0)) {
                result.resourceApiVersion_ = resourceApiVersion_;
            }
        }

        private void buildPartialOneofs(ConfigSource result) {
            // Copies the case and the slot directly. If a field builder holds the active
            // alternative, the slot is null and one of the branches below replaces it with that
            // builder's built value. A path (case 1) is always carried in the slot itself, as a
            // String or ByteString.
            result.configSourceSpecifierCase_ = configSourceSpecifierCase_;
            result.configSourceSpecifier_ = this.configSourceSpecifier_;
            if (configSourceSpecifierCase_ == 8 &&
                    pathConfigSourceBuilder_ != null) {
                result.configSourceSpecifier_ = pathConfigSourceBuilder_.build();
            }
            if (configSourceSpecifierCase_ == 2 &&
                    apiConfigSourceBuilder_ != null) {
                result.configSourceSpecifier_ = apiConfigSourceBuilder_.build();
            }
            if (configSourceSpecifierCase_ == 3 &&
                    adsBuilder_ != null) {
                result.configSourceSpecifier_ = adsBuilder_.build();
            }
            if (configSourceSpecifierCase_ == 5 &&
                    selfBuilder_ != null) {
                result.configSourceSpecifier_ = selfBuilder_.build();
            }
        }

        @Override
        public Builder mergeFrom(Message other) {
            // A ConfigSource goes to the typed merge below. Any other Message is merged by the
            // superclass's field-by-field reflective merge.
            if (other instanceof ConfigSource) {
                return mergeFrom((ConfigSource)other);
            } else {
                super.mergeFrom(other);
                return this;
            }
        }

        public Builder mergeFrom(ConfigSource other) {
            // Comparison is by identity: merging the shared default instance is a no-op and does
            // not even call onChanged.
            if (other == ConfigSource.getDefaultInstance()) return this;
            if (authoritiesBuilder_ == null) {
                // When this builder's list is empty, it adopts other's list directly and clears
                // bit 0x1. The next edit will then copy that list instead of modifying other's.
                // When this builder already has entries, other's entries are appended after them.
                if (!other.authorities_.isEmpty()) {
                    if (authorities_.isEmpty()) {
                        authorities_ = other.authorities_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                    } else {
                        ensureAuthoritiesIsMutable();
                        authorities_.addAll(other.authorities_);
                    }
                    onChanged();
                }
            } else {
                if (!other.authorities_.isEmpty()) {
                    // An empty field builder is discarded and other's list adopted as in the
                    // plain-list path. A new field builder is created only when
                    // alwaysUseFieldBuilders is set.
                    if (authoritiesBuilder_.isEmpty()) {
                        authoritiesBuilder_.dispose();
                        authoritiesBuilder_ = null;
                        authorities_ = other.authorities_;
                        bitField0_ = (bitField0_ & ~0x00000001);
                        authoritiesBuilder_ =
                                alwaysUseFieldBuilders ? getAuthoritiesFieldBuilder() : null;
                    } else {
                        authoritiesBuilder_.addAllMessages(other.authorities_);
                    }
                }
            }
            if (other.hasInitialFetchTimeout()) {
                mergeInitialFetchTimeout(other.getInitialFetchTimeout());
            }
            // Only a nonzero enum number is copied over, so a zero in other never overwrites a
            // value already set in this builder.
            if (other.resourceApiVersion_ != 0) {
                setResourceApiVersionValue(other.getResourceApiVersionValue());
            }
            // A path replaces whatever alternative was here, since a string cannot be merged.
            // Message alternatives merge field by field when this builder already holds the same
            // alternative, and otherwise replace it. For example, if this builder holds ADS and
            // other holds SELF, the result holds only SELF.
            switch (other.getConfigSourceSpecifierCase()) {
                case PATH: {
                    configSourceSpecifierCase_ = 1;
                    configSourceSpecifier_ = other.configSourceSpecifier_;
                    onChanged();
                    break;
                }
                case PATH_CONFIG_SOURCE: {
                    mergePathConfigSource(other.getPathConfigSource());
                    break;
                }
                case API_CONFIG_SOURCE: {
                    mergeApiConfigSource(other.getApiConfigSource());
                    break;
                }
                case ADS: {
                    mergeAds(other.getAds());
                    break;
                }
                case SELF: {
                    mergeSelf(other.getSelf());
                    break;
                }
                case CONFIGSOURCESPECIFIER_NOT_SET: {
                    break;
                }
            }
            // Unknown fields are combined rather than replaced, so those from both sources are
            // kept.
            this.mergeUnknownFields(other.getUnknownFields());
            onChanged();
            return this;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            // The registry is required even when no extensions are expected. Pass an empty
            // registry rather than null.
            if (extensionRegistry == null) {
                throw new NullPointerException();
            }
            try {
                boolean done = false;
                while (!done) {
                    // A tag is the field number times 8 plus the wire type. For example, 10 = 1*8
                    // + 2 is a length-delimited field 1, and 48 = 6*8 + 0 is a varint field 6. A
                    // tag of 0 means the input has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            done = true;
                            break;
                        case 10: {
                            // The read fails on invalid UTF-8. On success the path becomes the
                            // active alternative, replacing any earlier one.
                            String s = input.readStringRequireUtf8();
                            configSourceSpecifierCase_ = 1;
                            configSourceSpecifier_ = s;
                            break;
                        } // case 10
                        case 18: {
                            // Obtaining the field builder selects alternative 2. If that
                            // alternative was already active, the builder is seeded with its
                            // current value, so a second field-2 record merges into the first
                            // rather than replacing it.
                            input.readMessage(
                                    getApiConfigSourceFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            configSourceSpecifierCase_ = 2;
                            break;
                        } // case 18
                        case 26: {
                            input.readMessage(
                                    getAdsFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            configSourceSpecifierCase_ = 3;
                            break;
                        } // case 26
                        case 34: {
                            // Repeated field-4 records merge into the same Duration builder. The
                            // presence bit is set so buildPartial copies the result.
                            input.readMessage(
                                    getInitialFetchTimeoutFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            bitField0_ |= 0x00000040;
                            break;
                        } // case 34
                        case 42: {
                            input.readMessage(
                                    getSelfFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            configSourceSpecifierCase_ = 5;
                            break;
                        } // case 42
                        case 48: {
                            // The raw number is stored without checking it against ApiVersion, so
                            // unknown values are preserved.
                            resourceApiVersion_ = input.readEnum();
                            bitField0_ |= 0x00000080;
                            break;
                        } // case 48
                        case 58: {
                            // Each field-7 record is parsed as a complete Authority and appended,
                            // so the list keeps wire order.
                            Authority m =
                                    input.readMessage(
                                            Authority.parser(),
                                            extensionRegistry);
                            if (authoritiesBuilder_ == null) {
                                ensureAuthoritiesIsMutable();
                                authorities_.add(m);
                            } else {
                                authoritiesBuilder_.addMessage(m);
                            }
                            break;
                        } // case 58
                        case 66: {
                            input.readMessage(
                                    getPathConfigSourceFieldBuilder().getBuilder(),
                                    extensionRegistry);
                            configSourceSpecifierCase_ = 8;
                            break;
                        } // case 66
                        default: {
                            // Unrecognized tags are kept in the unknown-field set. A false return
                            // marks an end-group tag, which ends this message's loop.
                            if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                                done = true; // was an endgroup tag
                            }
                            break;
                        } // default:
                    } // switch (tag)
                } // while (!done)
            } catch (InvalidProtocolBufferException e) {
                // When the parse error wraps an underlying IOException, that IOException is
                // rethrown instead, so stream failures keep their original type.
                throw e.unwrapIOException();
            } finally {
                // onChanged runs even after a failure, because fields read before the error are
                // already stored in this builder.
                onChanged();
            } // finally
            return this;
        }
        /**
         * The builder's own copy of the alternative state. When a field builder exists for the
         * active alternative, the slot is null and the value lives in that field builder.
         */
        private int configSourceSpecifierCase_ = 0;
        private Object configSourceSpecifier_;
        public ConfigSourceSpecifierCase
        getConfigSourceSpecifierCase() {
            return ConfigSourceSpecifierCase.forNumber(
                    configSourceSpecifierCase_);
        }

        /**
         * Resets the case and the slot but leaves any field builder in place. Accessors ignore
         * that field builder from then on, because they check the case number first.
         */
        public Builder clearConfigSourceSpecifier() {
            configSourceSpecifierCase_ = 0;
            configSourceSpecifier_ = null;
            onChanged();
            return this;
        }

        /**
         * Bit 0x1 means authorities_ is this builder's own mutable copy. Bit 0x40 means the
         * timeout was set, and bit 0x80 means the enum was set.
         */
        private int bitField0_;

        /**
         * Starts as the shared immutable empty list. The first edit replaces it with a private
         * ArrayList.
         */
        private List<Authority> authorities_ =
                java.util.Collections.emptyList();
        /**
         * Copy-on-write: the list is copied only when bit 0x1 is clear, so a list shared with a
         * built message or another builder is never modified in place.
         */
        private void ensureAuthoritiesIsMutable() {
            if (!((bitField0_ & 0x00000001) != 0)) {
                authorities_ = new ArrayList<Authority>(authorities_);
                bitField0_ |= 0x00000001;
            }
        }

        /**
         * Once this field builder exists, authorities_ is null and every list operation must go
         * through it. Each accessor below therefore branches on it.
         */
        private RepeatedFieldBuilderV3<
                Authority, Authority.Builder, AuthorityOrBuilder> authoritiesBuilder_;

        public List<Authority> getAuthoritiesList() {
            if (authoritiesBuilder_ == null) {
                // Returns a read-only view, so callers cannot bypass the copy-on-write check.
                return java.util.Collections.unmodifiableList(authorities_);
            } else {
                return authoritiesBuilder_.getMessageList();
            }
        }
        public int getAuthoritiesCount() {
            if (authoritiesBuilder_ == null) {
                return authorities_.size();
            } else {
                return authoritiesBuilder_.getCount();
            }
        }
        public Authority getAuthorities(int index) {
            if (authoritiesBuilder_ == null) {
                return authorities_.get(index);
            } else {
                return authoritiesBuilder_.getMessage(index);
            }
        }
        /**
         * The index must already exist. In the plain-list mode, ArrayList.set throws
         * IndexOutOfBoundsException otherwise.
         */
        public Builder setAuthorities(
                int index, Authority value) {
            if (authoritiesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAuthoritiesIsMutable();
                authorities_.set(index, value);
                onChanged();
            } else {
                authoritiesBuilder_.setMessage(index, value);
            }
            return this;
        }
        /**
         * The value is built at call time, so later edits to builderForValue are not reflected in
         * this builder.
         */
        public Builder setAuthorities(
                int index, Authority.Builder builderForValue) {
            if (authoritiesBuilder_ == null) {
                ensureAuthoritiesIsMutable();
                authorities_.set(index, builderForValue.build());
                onChanged();
            } else {
                authoritiesBuilder_.setMessage(index, builderForValue.build());
            }
            return this;
        }
        public Builder addAuthorities(Authority value) {
            if (authoritiesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAuthoritiesIsMutable();
                authorities_.add(value);
                onChanged();
            } else {
                authoritiesBuilder_.addMessage(value);
            }
            return this;
        }
        public Builder addAuthorities(
                int index, Authority value) {
            if (authoritiesBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                ensureAuthoritiesIsMutable();
                authorities_.add(index, value);
                onChanged();
            } else {
                authoritiesBuilder_.addMessage(index, value);
            }
            return this;
        }
        public Builder addAuthorities(
                Authority.Builder builderForValue) {
            if (authoritiesBuilder_ == null) {
                ensureAuthoritiesIsMutable();
                authorities_.add(builderForValue.build());
                onChanged();
            } else {
                authoritiesBuilder_.addMessage(builderForValue.build());
            }
            return this;
        }
        public Builder addAuthorities(
                int index, Authority.Builder builderForValue) {
            if (authoritiesBuilder_ == null) {
                ensureAuthoritiesIsMutable();
                authorities_.add(index, builderForValue.build());
                onChanged();
            } else {
                authoritiesBuilder_.addMessage(index, builderForValue.build());
            }
            return this;
        }
        public Builder addAllAuthorities(
                Iterable<? extends Authority> values) {
            if (authoritiesBuilder_ == null) {
                ensureAuthoritiesIsMutable();
                // Appends every element of values to the private copy made just above, leaving any
                // shared list untouched.
                com.google.protobuf.AbstractMessageLite.Builder.addAll(
                        values, authorities_);
                onChanged();
            } else {
                authoritiesBuilder_.addAllMessages(values);
            }
            return this;
        }
        public Builder clearAuthorities() {
            if (authoritiesBuilder_ == null) {
                // Returns to the shared empty list and clears bit 0x1, so the next addition starts
                // a fresh copy.
                authorities_ = java.util.Collections.emptyList();
                bitField0_ = (bitField0_ & ~0x00000001);
                onChanged();
            } else {
                authoritiesBuilder_.clear();
            }
            return this;
        }
        public Builder removeAuthorities(int index) {
            if (authoritiesBuilder_ == null) {
                ensureAuthoritiesIsMutable();
                authorities_.remove(index);
                onChanged();
            } else {
                authoritiesBuilder_.remove(index);
            }
            return this;
        }
        public Authority.Builder getAuthoritiesBuilder(
                int index) {
            // Switches this builder into field-builder mode permanently. Edits made through the
            // returned builder appear in the next built message.
            return getAuthoritiesFieldBuilder().getBuilder(index);
        }
        public AuthorityOrBuilder getAuthoritiesOrBuilder(
                int index) {
            if (authoritiesBuilder_ == null) {
                return authorities_.get(index);  } else {
                return authoritiesBuilder_.getMessageOrBuilder(index);
            }
        }
        public List<? extends AuthorityOrBuilder>
        getAuthoritiesOrBuilderList() {
            if (authoritiesBuilder_ != null) {
                return authoritiesBuilder_.getMessageOrBuilderList();
            } else {
                return java.util.Collections.unmodifiableList(authorities_);
            }
        }
        public Authority.Builder addAuthoritiesBuilder() {
            // Appends a default Authority and returns its builder. Fields set on it later are
            // included when the message is built.
            return getAuthoritiesFieldBuilder().addBuilder(
                    Authority.getDefaultInstance());
        }
        public Authority.Builder addAuthoritiesBuilder(
                int index) {
            return getAuthoritiesFieldBuilder().addBuilder(
                    index, Authority.getDefaultInstance());
        }
        public List<Authority.Builder>
        getAuthoritiesBuilderList() {
            return getAuthoritiesFieldBuilder().getBuilderList();
        }
        private RepeatedFieldBuilderV3<
                Authority, Authority.Builder, AuthorityOrBuilder>
        getAuthoritiesFieldBuilder() {
            if (authoritiesBuilder_ == null) {
                // The field builder takes over the current list along with its mutability flag,
                // which tells it whether it may edit that list or must copy it first. authorities_
                // is then set to null.
                authoritiesBuilder_ = new RepeatedFieldBuilderV3<
                        Authority, Authority.Builder, AuthorityOrBuilder>(
                        authorities_,
                        ((bitField0_ & 0x00000001) != 0),
                        getParentForChildren(),
                        isClean());
                authorities_ = null;
            }
            return authoritiesBuilder_;
        }

        @Deprecated
        @Override
        public boolean hasPath() {
            return configSourceSpecifierCase_ == 1;
        }
        @Deprecated
        @Override
        public String getPath() {
            // Uses the same decode-once caching as the message's getPath, and likewise returns ""
            // when another alternative is active.
            Object ref = "";
            if (configSourceSpecifierCase_ == 1) {
                ref = configSourceSpecifier_;
            }
            if (!(ref instanceof String)) {
                com.google.protobuf.ByteString bs =
                        (com.google.protobuf.ByteString) ref;
                String s = bs.toStringUtf8();
                if (configSourceSpecifierCase_ == 1) {
                    configSourceSpecifier_ = s;
                }
                return s;
            } else {
                return (String) ref;
            }
        }
        @Deprecated
        @Override
        public com.google.protobuf.ByteString
        getPathBytes() {
            Object ref = "";
            if (configSourceSpecifierCase_ == 1) {
                ref = configSourceSpecifier_;
            }
            if (ref instanceof String) {
                com.google.protobuf.ByteString b =
                        com.google.protobuf.ByteString.copyFromUtf8(
                                (String) ref);
                if (configSourceSpecifierCase_ == 1) {
                    configSourceSpecifier_ = b;
                }
                return b;
            } else {
                return (com.google.protobuf.ByteString) ref;
            }
        }
        /**
         * @param value The path to set.
         * @return This builder for chaining.
         */
        @Deprecated
        public Builder setPath(
                String value) {
            // Setting the path replaces any other alternative. A field builder left over for
            // another alternative is ignored from then on because the case is now 1.
            if (value == null) {
                throw new NullPointerException();
            }
            configSourceSpecifierCase_ = 1;
            configSourceSpecifier_ = value;
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        @Deprecated
        public Builder clearPath() {
            // Acts only while the path is the active alternative. Otherwise it leaves the current
            // alternative untouched.
            if (configSourceSpecifierCase_ == 1) {
                configSourceSpecifierCase_ = 0;
                configSourceSpecifier_ = null;
                onChanged();
            }
            return this;
        }
        /**
         * @param value The bytes for path to set.
         * @return This builder for chaining.
         */
        @Deprecated
        public Builder setPathBytes(
                com.google.protobuf.ByteString value) {
            if (value == null) {
                throw new NullPointerException();
            }
            // Rejects bytes that are not valid UTF-8, matching the check parsing applies to field
            // 1.
            checkByteStringIsUtf8(value);
            configSourceSpecifierCase_ = 1;
            configSourceSpecifier_ = value;
            onChanged();
            return this;
        }

        private SingleFieldBuilderV3<
                PathConfigSource, PathConfigSource.Builder, PathConfigSourceOrBuilder> pathConfigSourceBuilder_;
        @Override
        public boolean hasPathConfigSource() {
            return configSourceSpecifierCase_ == 8;
        }
        @Override
        public PathConfigSource getPathConfigSource() {
            // Returns the default instance whenever another alternative is active, even if a field
            // builder still holds stale data from earlier.
            if (pathConfigSourceBuilder_ == null) {
                if (configSourceSpecifierCase_ == 8) {
                    return (PathConfigSource) configSourceSpecifier_;
                }
                return PathConfigSource.getDefaultInstance();
            } else {
                if (configSourceSpecifierCase_ == 8) {
                    return pathConfigSourceBuilder_.getMessage();
                }
                return PathConfigSource.getDefaultInstance();
            }
        }
        public Builder setPathConfigSource(
                PathConfigSource value) {
            if (pathConfigSourceBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The case is set after either branch, so this call always makes field 8 the
                // active alternative.
                configSourceSpecifier_ = value;
                onChanged();
            } else {
                pathConfigSourceBuilder_.setMessage(value);
            }
            configSourceSpecifierCase_ = 8;
            return this;
        }
        public Builder setPathConfigSource(
                PathConfigSource.Builder builderForValue) {
            if (pathConfigSourceBuilder_ == null) {
                configSourceSpecifier_ = builderForValue.build();
                onChanged();
            } else {
                pathConfigSourceBuilder_.setMessage(builderForValue.build());
            }
            configSourceSpecifierCase_ = 8;
            return this;
        }
        public Builder mergePathConfigSource(
                PathConfigSource value) {
            // Merges only when field 8 is active and not the shared default instance. In every
            // other case the value replaces the slot, so merging into a builder that held another
            // alternative discards that alternative. buildPartial is used, so no initialization
            // check runs on the merged result.
            if (pathConfigSourceBuilder_ == null) {
                if (configSourceSpecifierCase_ == 8 &&
                        configSourceSpecifier_ != PathConfigSource.getDefaultInstance()) {
                    configSourceSpecifier_ = PathConfigSource.newBuilder((PathConfigSource) configSourceSpecifier_)
                            .mergeFrom(value).buildPartial();
                } else {
                    configSourceSpecifier_ = value;
                }
                onChanged();
            } else {
                if (configSourceSpecifierCase_ == 8) {
                    pathConfigSourceBuilder_.mergeFrom(value);
                } else {
                    pathConfigSourceBuilder_.setMessage(value);
                }
            }
            configSourceSpecifierCase_ = 8;
            return this;
        }
        public Builder clearPathConfigSource() {
            if (pathConfigSourceBuilder_ == null) {
                if (configSourceSpecifierCase_ == 8) {
                    configSourceSpecifierCase_ = 0;
                    configSourceSpecifier_ = null;
                    onChanged();
                }
            } else {
                if (configSourceSpecifierCase_ == 8) {
                    configSourceSpecifierCase_ = 0;
                    configSourceSpecifier_ = null;
                }
                // The field builder is emptied even when a different alternative is active, so a
                // later switch back to field 8 starts from an empty value.
                pathConfigSourceBuilder_.clear();
            }
            return this;
        }
        public PathConfigSource.Builder getPathConfigSourceBuilder() {
            // Requesting this builder makes field 8 the active alternative, even if the caller
            // only reads from it.
            return getPathConfigSourceFieldBuilder().getBuilder();
        }
        @Override
        public PathConfigSourceOrBuilder getPathConfigSourceOrBuilder() {
            if ((configSourceSpecifierCase_ == 8) && (pathConfigSourceBuilder_ != null)) {
                return pathConfigSourceBuilder_.getMessageOrBuilder();
            } else {
                if (configSourceSpecifierCase_ == 8) {
                    return (PathConfigSource) configSourceSpecifier_;
                }
                return PathConfigSource.getDefaultInstance();
            }
        }
        private SingleFieldBuilderV3<
                PathConfigSource, PathConfigSource.Builder, PathConfigSourceOrBuilder>
        getPathConfigSourceFieldBuilder() {
            // Seeds the new field builder with the current value, or with the default instance
            // when another alternative was active, then moves ownership into it by nulling the
            // slot. The case is forced to 8 and onChanged runs on every call, including when the
            // field builder already existed.
            if (pathConfigSourceBuilder_ == null) {
                if (!(configSourceSpecifierCase_ == 8)) {
                    configSourceSpecifier_ = PathConfigSource.getDefaultInstance();
                }
                pathConfigSourceBuilder_ = new SingleFieldBuilderV3<
                        PathConfigSource, PathConfigSource.Builder, PathConfigSourceOrBuilder>(
                        (PathConfigSource) configSourceSpecifier_,
                        getParentForChildren(),
                        isClean());
                configSourceSpecifier_ = null;
            }
            configSourceSpecifierCase_ = 8;
            onChanged();
            return pathConfigSourceBuilder_;
        }

        private SingleFieldBuilderV3<
                ApiConfigSource, ApiConfigSource.Builder, ApiConfigSourceOrBuilder> apiConfigSourceBuilder_;
        @Override
        public boolean hasApiConfigSource() {
            return configSourceSpecifierCase_ == 2;
        }
        @Override
        public ApiConfigSource getApiConfigSource() {
            if (apiConfigSourceBuilder_ == null) {
                if (configSourceSpecifierCase_ == 2) {
                    // In plain mode the slot holds the ApiConfigSource itself. With a field
                    // builder, getMessage builds from the live builder instead.
                    return (ApiConfigSource) configSourceSpecifier_;
                }
                return ApiConfigSource.getDefaultInstance();
            } else {
                if (configSourceSpecifierCase_ == 2) {
                    return apiConfigSourceBuilder_.getMessage();
                }
                return ApiConfigSource.getDefaultInstance();
            }
        }
        public Builder setApiConfigSource(ApiConfigSource value) {
            if (apiConfigSourceBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                configSourceSpecifier_ = value;
                onChanged();
            } else {
                apiConfigSourceBuilder_.setMessage(value);
            }
            // The case becomes 2 last, after the value is stored through whichever mode is active.
            configSourceSpecifierCase_ = 2;
            return this;
        }
        public Builder setApiConfigSource(
                ApiConfigSource.Builder builderForValue) {
            if (apiConfigSourceBuilder_ == null) {
                configSourceSpecifier_ = builderForValue.build();
                onChanged();
            } else {
                apiConfigSourceBuilder_.setMessage(builderForValue.build());
            }
            configSourceSpecifierCase_ = 2;
            return this;
        }
        public Builder mergeApiConfigSource(ApiConfigSource value) {
            if (apiConfigSourceBuilder_ == null) {
                // For example, if the builder holds an ApiConfigSource and value sets more fields,
                // the two are combined. If the builder held SELF instead, value simply becomes the
                // new alternative.
                if (configSourceSpecifierCase_ == 2 &&
                        configSourceSpecifier_ != ApiConfigSource.getDefaultInstance()) {
                    configSourceSpecifier_ = ApiConfigSource.newBuilder((ApiConfigSource) configSourceSpecifier_)
                            .mergeFrom(value).buildPartial();
                } else {
                    configSourceSpecifier_ = value;
                }
                onChanged();
            } else {
                if (configSourceSpecifierCase_ == 2) {
                    apiConfigSourceBuilder_.mergeFrom(value);
                } else {
                    apiConfigSourceBuilder_.setMessage(value);
                }
            }
            configSourceSpecifierCase_ = 2;
            return this;
        }
        public Builder clearApiConfigSource() {
            if (apiConfigSourceBuilder_ == null) {
                // Clears only when field 2 is active, so calling this while another alternative is
                // set changes nothing.
                if (configSourceSpecifierCase_ == 2) {
                    configSourceSpecifierCase_ = 0;
                    configSourceSpecifier_ = null;
                    onChanged();
                }
            } else {
                if (configSourceSpecifierCase_ == 2) {
                    configSourceSpecifierCase_ = 0;
                    configSourceSpecifier_ = null;
                }
                apiConfigSourceBuilder_.clear();
            }
            return this;
        }
        public ApiConfigSource.Builder getApiConfigSourceBuilder() {
            // Returns a builder for field 2 and makes field 2 the active alternative as a side
            // effect.
            return getApiConfigSourceFieldBuilder().getBuilder();
        }
        @Override
        public ApiConfigSourceOrBuilder getApiConfigSourceOrBuilder() {
            if ((configSourceSpecifierCase_ == 2) && (apiConfigSourceBuilder_ != null)) {
                return apiConfigSourceBuilder_.getMessageOrBuilder();
            } else {
                if (configSourceSpecifierCase_ == 2) {
                    return (ApiConfigSource) configSourceSpecifier_;
                }
                return ApiConfigSource.getDefaultInstance();
            }
        }
        private SingleFieldBuilderV3<
                ApiConfigSource, ApiConfigSource.Builder, ApiConfigSourceOrBuilder>
        getApiConfigSourceFieldBuilder() {
            if (apiConfigSourceBuilder_ == null) {
                // When another alternative was active, its value is dropped here and the field
                // builder starts from an empty ApiConfigSource.
                if (!(configSourceSpecifierCase_ == 2)) {
                    configSourceSpecifier_ = ApiConfigSource.getDefaultInstance();
                }
                apiConfigSourceBuilder_ = new SingleFieldBuilderV3<
                        ApiConfigSource, ApiConfigSource.Builder, ApiConfigSourceOrBuilder>(
                        (ApiConfigSource) configSourceSpecifier_,
                        getParentForChildren(),
                        isClean());
                configSourceSpecifier_ = null;
            }
            configSourceSpecifierCase_ = 2;
            onChanged();
            return apiConfigSourceBuilder_;
        }

        private SingleFieldBuilderV3<
                AggregatedConfigSource, AggregatedConfigSource.Builder, AggregatedConfigSourceOrBuilder> adsBuilder_;
        @Override
        public boolean hasAds() {
            return configSourceSpecifierCase_ == 3;
        }
        @Override
        public AggregatedConfigSource getAds() {
            if (adsBuilder_ == null) {
                if (configSourceSpecifierCase_ == 3) {
                    // Returns the stored AggregatedConfigSource only while field 3 is the active
                    // alternative, and the default instance otherwise.
                    return (AggregatedConfigSource) configSourceSpecifier_;
                }
                return AggregatedConfigSource.getDefaultInstance();
            } else {
                if (configSourceSpecifierCase_ == 3) {
                    return adsBuilder_.getMessage();
                }
                return AggregatedConfigSource.getDefaultInstance();
            }
        }
        public Builder setAds(AggregatedConfigSource value) {
            if (adsBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                configSourceSpecifier_ = value;
                onChanged();
            } else {
                adsBuilder_.setMessage(value);
            }
            // Assigning the case after storing the value means a null value, which throws earlier,
            // leaves the previous alternative intact.
            configSourceSpecifierCase_ = 3;
            return this;
        }
        public Builder setAds(
                AggregatedConfigSource.Builder builderForValue) {
            if (adsBuilder_ == null) {
                configSourceSpecifier_ = builderForValue.build();
                onChanged();
            } else {
                adsBuilder_.setMessage(builderForValue.build());
            }
            configSourceSpecifierCase_ = 3;
            return this;
        }
        public Builder mergeAds(AggregatedConfigSource value) {
            if (adsBuilder_ == null) {
                // The identity test against the default instance avoids creating a builder just to
                // merge into an empty value. In that case value is stored directly.
                if (configSourceSpecifierCase_ == 3 &&
                        configSourceSpecifier_ != AggregatedConfigSource.getDefaultInstance()) {
                    configSourceSpecifier_ = AggregatedConfigSource.newBuilder((AggregatedConfigSource) configSourceSpecifier_)
                            .mergeFrom(value).buildPartial();
                } else {
                    configSourceSpecifier_ = value;
                }
                onChanged();
            } else {
                if (configSourceSpecifierCase_ == 3) {
                    adsBuilder_.mergeFrom(value);
                } else {
                    adsBuilder_.setMessage(value);
                }
            }
            configSourceSpecifierCase_ = 3;
            return this;
        }
        public Builder clearAds() {
            if (adsBuilder_ == null) {
                if (configSourceSpecifierCase_ == 3) {
                    configSourceSpecifierCase_ = 0;
                    configSourceSpecifier_ = null;
                    onChanged();
                }
            } else {
                if (configSourceSpecifierCase_ == 3) {
                    configSourceSpecifierCase_ = 0;
                    configSourceSpecifier_ = null;
                }
                // Clearing the field builder runs regardless of the active case, resetting any
                // data held for field 3.
                adsBuilder_.clear();
            }
            return this;
        }
        public AggregatedConfigSource.Builder getAdsBuilder() {
            // Makes field 3 the active alternative and returns a builder whose edits appear in the
            // next built message.
            return getAdsFieldBuilder().getBuilder();
        }
        @Override
        public AggregatedConfigSourceOrBuilder getAdsOrBuilder() {
            if ((configSourceSpecifierCase_ == 3) && (adsBuilder_ != null)) {
                return adsBuilder_.getMessageOrBuilder();
            } else {
                if (configSourceSpecifierCase_ == 3) {
                    return (AggregatedConfigSource) configSourceSpecifier_;
                }
                return AggregatedConfigSource.getDefaultInstance();
            }
        }
        private SingleFieldBuilderV3<
                AggregatedConfigSource, AggregatedConfigSource.Builder, AggregatedConfigSourceOrBuilder>
        getAdsFieldBuilder() {
            if (adsBuilder_ == null) {
                // Field 3 starts empty in the field builder whenever it was not already the active
                // alternative.
                if (!(configSourceSpecifierCase_ == 3)) {
                    configSourceSpecifier_ = AggregatedConfigSource.getDefaultInstance();
                }
                adsBuilder_ = new SingleFieldBuilderV3<
                        AggregatedConfigSource, AggregatedConfigSource.Builder, AggregatedConfigSourceOrBuilder>(
                        (AggregatedConfigSource) configSourceSpecifier_,
                        getParentForChildren(),
                        isClean());
                configSourceSpecifier_ = null;
            }
            configSourceSpecifierCase_ = 3;
            onChanged();
            return adsBuilder_;
        }

        private SingleFieldBuilderV3<
                SelfConfigSource, SelfConfigSource.Builder, SelfConfigSourceOrBuilder> selfBuilder_;
        @Override
        public boolean hasSelf() {
            return configSourceSpecifierCase_ == 5;
        }
        @Override
        public SelfConfigSource getSelf() {
            if (selfBuilder_ == null) {
                if (configSourceSpecifierCase_ == 5) {
                    // Non-null only for field 5. Every other state yields the shared empty
                    // SelfConfigSource.
                    return (SelfConfigSource) configSourceSpecifier_;
                }
                return SelfConfigSource.getDefaultInstance();
            } else {
                if (configSourceSpecifierCase_ == 5) {
                    return selfBuilder_.getMessage();
                }
                return SelfConfigSource.getDefaultInstance();
            }
        }
        public Builder setSelf(SelfConfigSource value) {
            if (selfBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                configSourceSpecifier_ = value;
                onChanged();
            } else {
                selfBuilder_.setMessage(value);
            }
            // Marks field 5 as active whichever storage mode received the value.
            configSourceSpecifierCase_ = 5;
            return this;
        }
        public Builder setSelf(
                SelfConfigSource.Builder builderForValue) {
            if (selfBuilder_ == null) {
                configSourceSpecifier_ = builderForValue.build();
                onChanged();
            } else {
                selfBuilder_.setMessage(builderForValue.build());
            }
            configSourceSpecifierCase_ = 5;
            return this;
        }
        public Builder mergeSelf(SelfConfigSource value) {
            if (selfBuilder_ == null) {
                // Same rule as the other alternatives: a field-wise merge when field 5 is active,
                // and replacement otherwise.
                if (configSourceSpecifierCase_ == 5 &&
                        configSourceSpecifier_ != SelfConfigSource.getDefaultInstance()) {
                    configSourceSpecifier_ = SelfConfigSource.newBuilder((SelfConfigSource) configSourceSpecifier_)
                            .mergeFrom(value).buildPartial();
                } else {
                    configSourceSpecifier_ = value;
                }
                onChanged();
            } else {
                if (configSourceSpecifierCase_ == 5) {
                    selfBuilder_.mergeFrom(value);
                } else {
                    selfBuilder_.setMessage(value);
                }
            }
            configSourceSpecifierCase_ = 5;
            return this;
        }
        public Builder clearSelf() {
            if (selfBuilder_ == null) {
                if (configSourceSpecifierCase_ == 5) {
                    configSourceSpecifierCase_ = 0;
                    configSourceSpecifier_ = null;
                    onChanged();
                }
            } else {
                if (configSourceSpecifierCase_ == 5) {
                    configSourceSpecifierCase_ = 0;
                    configSourceSpecifier_ = null;
                }
                // Leaves the case alone when another alternative is active, so only field 5's
                // field builder is reset.
                selfBuilder_.clear();
            }
            return this;
        }
        public SelfConfigSource.Builder getSelfBuilder() {
            // Forces field 5 to be the active alternative and hands out its field builder's
            // builder.
            return getSelfFieldBuilder().getBuilder();
        }
        @Override
        public SelfConfigSourceOrBuilder getSelfOrBuilder() {
            if ((configSourceSpecifierCase_ == 5) && (selfBuilder_ != null)) {
                return selfBuilder_.getMessageOrBuilder();
            } else {
                if (configSourceSpecifierCase_ == 5) {
                    return (SelfConfigSource) configSourceSpecifier_;
                }
                return SelfConfigSource.getDefaultInstance();
            }
        }
        private SingleFieldBuilderV3<
                SelfConfigSource, SelfConfigSource.Builder, SelfConfigSourceOrBuilder>
        getSelfFieldBuilder() {
            if (selfBuilder_ == null) {
                // Seeds the field builder with an empty SelfConfigSource when switching from
                // another alternative, so no value leaks across alternatives.
                if (!(configSourceSpecifierCase_ == 5)) {
                    configSourceSpecifier_ = SelfConfigSource.getDefaultInstance();
                }
                selfBuilder_ = new SingleFieldBuilderV3<
                        SelfConfigSource, SelfConfigSource.Builder, SelfConfigSourceOrBuilder>(
                        (SelfConfigSource) configSourceSpecifier_,
                        getParentForChildren(),
                        isClean());
                configSourceSpecifier_ = null;
            }
            configSourceSpecifierCase_ = 5;
            onChanged();
            return selfBuilder_;
        }

        /**
         * Used only while initialFetchTimeoutBuilder_ is null. After the field builder is created
         * this stays null, and the value lives in the field builder.
         */
        private Duration initialFetchTimeout_;
        private SingleFieldBuilderV3<
                Duration, Duration.Builder, DurationOrBuilder> initialFetchTimeoutBuilder_;
        public boolean hasInitialFetchTimeout() {
            // Unlike the message, which tests for null, the builder tracks presence with bit 0x40,
            // because the value may sit inside a field builder.
            return ((bitField0_ & 0x00000040) != 0);
        }
        public Duration getInitialFetchTimeout() {
            if (initialFetchTimeoutBuilder_ == null) {
                return initialFetchTimeout_ == null ? Duration.getDefaultInstance() : initialFetchTimeout_;
            } else {
                return initialFetchTimeoutBuilder_.getMessage();
            }
        }
        public Builder setInitialFetchTimeout(Duration value) {
            if (initialFetchTimeoutBuilder_ == null) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // In plain mode the Duration is stored as given, and bit 0x40 marks it present for
                // buildPartial.
                initialFetchTimeout_ = value;
            } else {
                initialFetchTimeoutBuilder_.setMessage(value);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }
        public Builder setInitialFetchTimeout(
                Duration.Builder builderForValue) {
            if (initialFetchTimeoutBuilder_ == null) {
                // The value is built immediately, so later changes to builderForValue have no
                // effect here.
                initialFetchTimeout_ = builderForValue.build();
            } else {
                initialFetchTimeoutBuilder_.setMessage(builderForValue.build());
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }
        public Builder mergeInitialFetchTimeout(Duration value) {
            if (initialFetchTimeoutBuilder_ == null) {
                // Merges field by field only when a real, non-default Duration is already present.
                // Otherwise value is stored as is. For example, existing seconds=5 merged with
                // value nanos=7 gives seconds=5, nanos=7.
                if (((bitField0_ & 0x00000040) != 0) &&
                        initialFetchTimeout_ != null &&
                        initialFetchTimeout_ != Duration.getDefaultInstance()) {
                    // Going through getInitialFetchTimeoutBuilder creates the field builder, so
                    // from then on the timeout is held in initialFetchTimeoutBuilder_.
                    getInitialFetchTimeoutBuilder().mergeFrom(value);
                } else {
                    initialFetchTimeout_ = value;
                }
            } else {
                initialFetchTimeoutBuilder_.mergeFrom(value);
            }
            bitField0_ |= 0x00000040;
            onChanged();
            return this;
        }
        public Builder clearInitialFetchTimeout() {
            // Clears the presence bit and both storage forms. Disposing the field builder stops it
            // from reporting changes to this builder.
            bitField0_ = (bitField0_ & ~0x00000040);
            initialFetchTimeout_ = null;
            if (initialFetchTimeoutBuilder_ != null) {
                initialFetchTimeoutBuilder_.dispose();
                initialFetchTimeoutBuilder_ = null;
            }
            onChanged();
            return this;
        }
        public Duration.Builder getInitialFetchTimeoutBuilder() {
            // Sets the presence bit even if the caller never edits the returned builder. The built
            // message then reports a present, empty Duration.
            bitField0_ |= 0x00000040;
            onChanged();
            return getInitialFetchTimeoutFieldBuilder().getBuilder();
        }
        public DurationOrBuilder getInitialFetchTimeoutOrBuilder() {
            if (initialFetchTimeoutBuilder_ != null) {
                // Returns the live field builder view when one exists, so callers see unbuilt
                // edits.
                return initialFetchTimeoutBuilder_.getMessageOrBuilder();
            } else {
                return initialFetchTimeout_ == null ?
                        Duration.getDefaultInstance() : initialFetchTimeout_;
            }
        }
        private SingleFieldBuilderV3<
                Duration, Duration.Builder, DurationOrBuilder>
        getInitialFetchTimeoutFieldBuilder() {
            if (initialFetchTimeoutBuilder_ == null) {
                // Seeds the field builder from getInitialFetchTimeout, which yields the default
                // Duration when none was set. It then nulls the plain field so only one copy
                // exists.
                initialFetchTimeoutBuilder_ = new SingleFieldBuilderV3<
                        Duration, Duration.Builder, DurationOrBuilder>(
                        getInitialFetchTimeout(),
                        getParentForChildren(),
                        isClean());
                initialFetchTimeout_ = null;
            }
            return initialFetchTimeoutBuilder_;
        }

        private int resourceApiVersion_ = 0;
        /**
         * @return The enum numeric value on the wire for resourceApiVersion.
         */
        @Override public int getResourceApiVersionValue() {
            return resourceApiVersion_;
        }
        /**
         * @param value The enum numeric value on the wire for resourceApiVersion to set.
         * @return This builder for chaining.
         */
        public Builder setResourceApiVersionValue(int value) {
            // Accepts any int without checking it against ApiVersion. Unknown numbers are written
            // out as given and read back as UNRECOGNIZED.
            resourceApiVersion_ = value;
            bitField0_ |= 0x00000080;
            onChanged();
            return this;
        }
        /**
         * @return The resourceApiVersion.
         */
        @Override
        public ApiVersion getResourceApiVersion() {
            ApiVersion result = ApiVersion.forNumber(resourceApiVersion_);
            return result == null ? ApiVersion.UNRECOGNIZED : result;
        }
        /**
         * @param value The resourceApiVersion to set.
         * @return This builder for chaining.
         */
        public Builder setResourceApiVersion(ApiVersion value) {
            if (value == null) {
                throw new NullPointerException();
            }
            bitField0_ |= 0x00000080;
            // Stores the constant's number. Passing UNRECOGNIZED would fail inside getNumber,
            // which standard protobuf enums throw on for that constant.
            resourceApiVersion_ = value.getNumber();
            onChanged();
            return this;
        }
        /**
         * @return This builder for chaining.
         */
        public Builder clearResourceApiVersion() {
            bitField0_ = (bitField0_ & ~0x00000080);
            // Clearing bit 0x80 means buildPartial leaves the result's enum at its initial 0.
            resourceApiVersion_ = 0;
            onChanged();
            return this;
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
    }

    private static final ConfigSource DEFAULT_INSTANCE;
    static {
        // One shared empty message. Merge and builder code compare against it by identity to skip
        // needless work.
        DEFAULT_INSTANCE = new ConfigSource();
    }

    public static ConfigSource getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    private static final Parser<ConfigSource>
            PARSER = new AbstractParser<ConfigSource>() {
        @Override
        public ConfigSource parsePartialFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            // Parses into a fresh builder. On any failure, the exception carries a snapshot of
            // whatever was read so far through setUnfinishedMessage, so callers can inspect
            // partial input.
            Builder builder = newBuilder();
            try {
                builder.mergeFrom(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                throw e.setUnfinishedMessage(builder.buildPartial());
            } catch (UninitializedMessageException e) {
                // An UninitializedMessageException is converted to the parser's declared exception
                // type, with the partial message attached.
                throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
            } catch (IOException e) {
                // Any other IOException is wrapped so this method throws only
                // InvalidProtocolBufferException.
                throw new InvalidProtocolBufferException(e)
                        .setUnfinishedMessage(builder.buildPartial());
            }
            // Returns without an initialization check. Callers of the Parser interface's
            // non-partial methods get that check from the base parser class.
            return builder.buildPartial();
        }
    };

    public static Parser<ConfigSource> parser() {
        return PARSER;
    }

    @Override
    public Parser<ConfigSource> getParserForType() {
        return PARSER;
    }

    @Override
    public ConfigSource getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

}
