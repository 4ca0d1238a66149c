/*
 * Holds an immutable protocol buffer message with two optional singular message fields (a source
 * SocketAddress and a BoolValue freebind flag) and three repeated message fields, plus a mutable
 * Builder that assembles it. Data comes in through the Builder's setters and merges, or through
 * PARSER, which feeds a CodedInputStream into Builder.mergeFrom and then calls buildPartial. Data
 * goes out through writeTo, whose byte count getSerializedSize computes and caches. In the
 * Builder, bitField0_ records whether each singular field is present and whether each list is a
 * private mutable copy. Each field lives either as a plain value or, once a nested builder is
 * requested, only inside a field builder, and every accessor checks which form is live.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3;

import com.google.protobuf.BoolValue;
import com.google.protobuf.BoolValueOrBuilder;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageV3;

/**
 * Protobuf类型 {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BindConfig}
 */
public final class BindConfig extends GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BindConfig)
    BindConfigOrBuilder {
private static final long serialVersionUID = 0L;
  // Use BindConfig.newBuilder() to construct.
  private BindConfig(GeneratedMessageV3.Builder<?> builder) {
    // Receives values from Builder.buildPartial. The singular fields stay null, meaning unset,
    // unless buildPartial0 assigns them. buildPartialRepeatedFields always assigns all three
    // lists.
    super(builder);
  }
  /**
   * Backs DEFAULT_INSTANCE and newInstance. The lists start as empty immutable lists, so size,
   * iteration, equals and hashCode never meet a null list. The singular fields stay null, which
   * the has-methods read as unset.
   */
  private BindConfig() {
    socketOptions_ = java.util.Collections.emptyList();
    extraSourceAddresses_ = java.util.Collections.emptyList();
    additionalSourceAddresses_ = java.util.Collections.emptyList();
  }

  @java.lang.Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // The parameter carries no data and is ignored. The result is an empty message with every
    // field unset and every list empty.
    return new BindConfig();
  }

  public static final com.google.protobuf.Descriptors.Descriptor
      getDescriptor() {
    // The message and its Builder both return this same descriptor, so reflection over either side
    // sees the same five fields.
    return AddressProto.internal_static_envoy_config_core_v3_BindConfig_descriptor;
  }

  @java.lang.Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflection table to this class and its Builder on
    // first use. That binding is what lets descriptor-based get and set calls reach the fields.
    return AddressProto.internal_static_envoy_config_core_v3_BindConfig_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            BindConfig.class, BindConfig.Builder.class);
  }

  public static final int SOURCE_ADDRESS_FIELD_NUMBER = 1;
  /**
   * Null means source_address is unset. Presence depends on this reference, not on its contents,
   * so a field explicitly set to an empty SocketAddress still counts as present and is serialized.
   */
  private SocketAddress sourceAddress_;
  /**
   * <code>.envoy.config.core.v3.SocketAddress source_address = 1;</code>
   * @return whether the sourceAddress field is set.
   */
  @java.lang.Override
  public boolean hasSourceAddress() {
    return sourceAddress_ != null;
  }
  /**
   * <code>.envoy.config.core.v3.SocketAddress source_address = 1;</code>
   * @return the sourceAddress.
   */
  @java.lang.Override
  public SocketAddress getSourceAddress() {
    // Never returns null: an unset field reads as the shared default SocketAddress. Callers must
    // use hasSourceAddress to tell an unset field from one explicitly set to the default.
    return sourceAddress_ == null ? SocketAddress.getDefaultInstance() : sourceAddress_;
  }
  /**
   * <code>.envoy.config.core.v3.SocketAddress source_address = 1;</code>
   */
  @java.lang.Override
  public SocketAddressOrBuilder getSourceAddressOrBuilder() {
    return sourceAddress_ == null ? SocketAddress.getDefaultInstance() : sourceAddress_;
  }

  public static final int FREEBIND_FIELD_NUMBER = 2;
  /**
   * Null means freebind is unset. Because the flag is a BoolValue message rather than a bare
   * boolean, an unset flag (null) can be told apart from an explicit false.
   */
  private BoolValue freebind_;
  /**
   * <code>.google.protobuf.BoolValue freebind = 2;</code>
   * @return whether the freebind field is set.
   */
  @java.lang.Override
  public boolean hasFreebind() {
    return freebind_ != null;
  }
  /**
   * <code>.google.protobuf.BoolValue freebind = 2;</code>
   * @return the freebind.
   */
  @java.lang.Override
  public BoolValue getFreebind() {
    // An unset freebind reads as the default BoolValue, whose value is false. Only hasFreebind
    // separates that case from a flag explicitly set to false.
    return freebind_ == null ? BoolValue.getDefaultInstance() : freebind_;
  }
  /**
   * <code>.google.protobuf.BoolValue freebind = 2;</code>
   */
  @java.lang.Override
  public BoolValueOrBuilder getFreebindOrBuilder() {
    return freebind_ == null ? BoolValue.getDefaultInstance() : freebind_;
  }

  public static final int SOCKET_OPTIONS_FIELD_NUMBER = 3;
  /**
   * Holds either the empty list from the no-arg constructor or the list the Builder handed over in
   * buildPartialRepeatedFields. Every getter below returns this reference itself rather than a
   * copy.
   */
  @SuppressWarnings("serial")
  private java.util.List<SocketOption> socketOptions_;
  /**
   * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
   */
  @java.lang.Override
  public java.util.List<SocketOption> getSocketOptionsList() {
    // The returned list is the message's own storage. When it came from the Builder's private
    // list, buildPartialRepeatedFields wrapped it as unmodifiable before handing it over.
    return socketOptions_;
  }
  /**
   * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
   */
  @java.lang.Override
  public java.util.List<? extends SocketOptionOrBuilder>
      getSocketOptionsOrBuilderList() {
    return socketOptions_;
  }
  /**
   * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
   */
  @java.lang.Override
  public int getSocketOptionsCount() {
    return socketOptions_.size();
  }
  /**
   * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
   */
  @java.lang.Override
  public SocketOption getSocketOptions(int index) {
    // Follows the java.util.List contract: an index outside 0 to count minus one throws
    // IndexOutOfBoundsException.
    return socketOptions_.get(index);
  }
  /**
   * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
   */
  @java.lang.Override
  public SocketOptionOrBuilder getSocketOptionsOrBuilder(
      int index) {
    return socketOptions_.get(index);
  }

  /**
   * Field 5 is declared ahead of field 4 here, but writeTo and getSerializedSize still emit fields
   * in ascending number order.
   */
  public static final int EXTRA_SOURCE_ADDRESSES_FIELD_NUMBER = 5;
  @SuppressWarnings("serial")
  private java.util.List<ExtraSourceAddress> extraSourceAddresses_;
  /**
   * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
   */
  @java.lang.Override
  public java.util.List<ExtraSourceAddress> getExtraSourceAddressesList() {
    return extraSourceAddresses_;
  }
  /**
   * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
   */
  @java.lang.Override
  public java.util.List<? extends ExtraSourceAddressOrBuilder>
      getExtraSourceAddressesOrBuilderList() {
    return extraSourceAddresses_;
  }
  /**
   * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
   */
  @java.lang.Override
  public int getExtraSourceAddressesCount() {
    return extraSourceAddresses_.size();
  }
  /**
   * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
   */
  @java.lang.Override
  public ExtraSourceAddress getExtraSourceAddresses(int index) {
    return extraSourceAddresses_.get(index);
  }
  /**
   * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
   */
  @java.lang.Override
  public ExtraSourceAddressOrBuilder getExtraSourceAddressesOrBuilder(
      int index) {
    return extraSourceAddresses_.get(index);
  }

  /**
   * Field 4 is marked deprecated in the schema. It is still parsed, written, compared and hashed
   * exactly like the other repeated fields.
   */
  public static final int ADDITIONAL_SOURCE_ADDRESSES_FIELD_NUMBER = 4;
  @SuppressWarnings("serial")
  private java.util.List<SocketAddress> additionalSourceAddresses_;
  /**
   * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
   */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.List<SocketAddress> getAdditionalSourceAddressesList() {
    return additionalSourceAddresses_;
  }
  /**
   * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
   */
  @java.lang.Override
  @java.lang.Deprecated
  public java.util.List<? extends SocketAddressOrBuilder>
      getAdditionalSourceAddressesOrBuilderList() {
    return additionalSourceAddresses_;
  }
  /**
   * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
   */
  @java.lang.Override
  @java.lang.Deprecated public int getAdditionalSourceAddressesCount() {
    return additionalSourceAddresses_.size();
  }
  /**
   * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
   */
  @java.lang.Override
  @java.lang.Deprecated public SocketAddress getAdditionalSourceAddresses(int index) {
    return additionalSourceAddresses_.get(index);
  }
  /**
   * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
   */
  @java.lang.Override
  @java.lang.Deprecated public SocketAddressOrBuilder getAdditionalSourceAddressesOrBuilder(
      int index) {
    return additionalSourceAddresses_.get(index);
  }

  /**
   * Caches the initialization check: -1 means not yet computed, 1 means initialized, 0 means not
   * initialized.
   */
  private byte memoizedIsInitialized = -1;
  @java.lang.Override
  public final boolean isInitialized() {
    // After the first call the cached byte answers at once. This message has no required fields to
    // inspect, so the first call stores 1 and returns true.
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    memoizedIsInitialized = 1;
    return true;
  }

  @java.lang.Override
  public void writeTo(CodedOutputStream output)
                      throws java.io.IOException {
    // Writes fields in ascending field-number order (1 through 5), which is why
    // additional_source_addresses (4) goes before extra_source_addresses (5). Unset singular
    // fields are skipped and empty lists write nothing.
    if (sourceAddress_ != null) {
      output.writeMessage(1, getSourceAddress());
    }
    if (freebind_ != null) {
      output.writeMessage(2, getFreebind());
    }
    for (int i = 0; i < socketOptions_.size(); i++) {
      output.writeMessage(3, socketOptions_.get(i));
    }
    for (int i = 0; i < additionalSourceAddresses_.size(); i++) {
      output.writeMessage(4, additionalSourceAddresses_.get(i));
    }
    for (int i = 0; i < extraSourceAddresses_.size(); i++) {
      output.writeMessage(5, extraSourceAddresses_.get(i));
    }
    // Unknown fields kept from parsing are written last. Data from fields this schema does not
    // know therefore survives a parse and re-serialize round trip.
    getUnknownFields().writeTo(output);
  }

  @java.lang.Override
  public int getSerializedSize() {
    // The message is immutable after construction, so a size computed once stays valid. A cached
    // value of -1 means it has not been computed yet.
    int size = memoizedSize;
    if (size != -1) return size;

    // Each entry costs its tag, a varint length and its body. For example, a SocketOption whose
    // body is 5 bytes at field 3 costs 1 tag byte (26 fits in one varint byte), 1 length byte and
    // 5 body bytes, 7 bytes in all.
    size = 0;
    if (sourceAddress_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(1, getSourceAddress());
    }
    if (freebind_ != null) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(2, getFreebind());
    }
    for (int i = 0; i < socketOptions_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(3, socketOptions_.get(i));
    }
    for (int i = 0; i < additionalSourceAddresses_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(4, additionalSourceAddresses_.get(i));
    }
    for (int i = 0; i < extraSourceAddresses_.size(); i++) {
      size += com.google.protobuf.CodedOutputStream
        .computeMessageSize(5, extraSourceAddresses_.get(i));
    }
    size += getUnknownFields().getSerializedSize();
    // This sum must mirror writeTo field for field. A field written there but not counted here
    // would leave the memoized size out of step with the bytes actually written.
    memoizedSize = size;
    return size;
  }

  @java.lang.Override
  public boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    // Objects of another type are not rejected here; they are passed to the superclass comparison
    // instead.
    if (!(obj instanceof BindConfig)) {
      return super.equals(obj);
    }
    BindConfig other = (BindConfig) obj;

    // Presence is compared before value. A message whose source_address is set to the default
    // SocketAddress therefore differs from one where it is unset, even though both getters return
    // the same object.
    if (hasSourceAddress() != other.hasSourceAddress()) return false;
    if (hasSourceAddress()) {
      if (!getSourceAddress()
          .equals(other.getSourceAddress())) return false;
    }
    if (hasFreebind() != other.hasFreebind()) return false;
    if (hasFreebind()) {
      if (!getFreebind()
          .equals(other.getFreebind())) return false;
    }
    // List.equals compares length and order, so [a, b] and [b, a] are unequal. The comparison
    // order among the three lists does not change the result.
    if (!getSocketOptionsList()
        .equals(other.getSocketOptionsList())) return false;
    if (!getExtraSourceAddressesList()
        .equals(other.getExtraSourceAddressesList())) return false;
    if (!getAdditionalSourceAddressesList()
        .equals(other.getAdditionalSourceAddressesList())) return false;
    // Unknown fields must match too. Two messages that differ only in fields this schema cannot
    // read are not equal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @java.lang.Override
  public int hashCode() {
    // Zero means not yet computed. A hash that happens to come out as 0 is simply recomputed on
    // each call.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Starts at 41 and folds in the descriptor with factor 19. Each set or non-empty field adds
    // its number times 37 and its value's hash times 53, and unknown fields finish with factor 29.
    // With only freebind set: hash = 29*(53*(37*(19*41+d)+2)+f)+u, where d, f and u are the
    // descriptor, freebind and unknown-field hashes. Overflow wraps silently, as Java int
    // arithmetic does.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    // Fields contribute only when has-methods or counts say they are present. This matches the
    // presence rules in equals, so equal messages always get equal hashes.
    if (hasSourceAddress()) {
      hash = (37 * hash) + SOURCE_ADDRESS_FIELD_NUMBER;
      hash = (53 * hash) + getSourceAddress().hashCode();
    }
    if (hasFreebind()) {
      hash = (37 * hash) + FREEBIND_FIELD_NUMBER;
      hash = (53 * hash) + getFreebind().hashCode();
    }
    if (getSocketOptionsCount() > 0) {
      hash = (37 * hash) + SOCKET_OPTIONS_FIELD_NUMBER;
      hash = (53 * hash) + getSocketOptionsList().hashCode();
    }
    if (getExtraSourceAddressesCount() > 0) {
      hash = (37 * hash) + EXTRA_SOURCE_ADDRESSES_FIELD_NUMBER;
      hash = (53 * hash) + getExtraSourceAddressesList().hashCode();
    }
    if (getAdditionalSourceAddressesCount() > 0) {
      hash = (37 * hash) + ADDITIONAL_SOURCE_ADDRESSES_FIELD_NUMBER;
      hash = (53 * hash) + getAdditionalSourceAddressesList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  /**
   * All byte-source overloads delegate to PARSER and throw InvalidProtocolBufferException when the
   * input is malformed. The result is built with buildPartial inside the parser.
   */
  public static BindConfig parseFrom(
      java.nio.ByteBuffer data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BindConfig parseFrom(
      java.nio.ByteBuffer data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BindConfig parseFrom(
      com.google.protobuf.ByteString data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BindConfig parseFrom(
      com.google.protobuf.ByteString data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BindConfig parseFrom(byte[] data)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static BindConfig parseFrom(
      byte[] data,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static BindConfig parseFrom(java.io.InputStream input)
      throws java.io.IOException {
    // The InputStream overloads go through parseWithIOException, so a failing stream surfaces as
    // an IOException rather than only as a parse error.
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static BindConfig parseFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  /**
   * Reads a varint length prefix and then exactly that many bytes. Several messages written one
   * after another to a single stream can be read back one per call.
   */
  public static BindConfig parseDelimitedFrom(java.io.InputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input);
  }

  public static BindConfig parseDelimitedFrom(
      java.io.InputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  /**
   * Overloads that take a CodedInputStream parse from the stream's current position using the same
   * PARSER.
   */
  public static BindConfig parseFrom(
      com.google.protobuf.CodedInputStream input)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input);
  }
  public static BindConfig parseFrom(
      com.google.protobuf.CodedInputStream input,
      com.google.protobuf.ExtensionRegistryLite extensionRegistry)
      throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3
        .parseWithIOException(PARSER, input, extensionRegistry);
  }

  @java.lang.Override
  public Builder newBuilderForType() { return newBuilder(); }
  public static Builder newBuilder() {
    // Delegates to DEFAULT_INSTANCE.toBuilder, which for the default instance skips the merge and
    // returns a fresh empty Builder.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(BindConfig prototype) {
    // Copies the prototype by merging it into an empty builder. Fields unset in the prototype stay
    // unset, and its lists are shared until the new builder first changes them.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @java.lang.Override
  public Builder toBuilder() {
    // The default instance has nothing to copy, so a plain new Builder is returned. Any other
    // message is merged in field by field.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @java.lang.Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // The parent is used for nested editing: this builder reports its changes upward through
    // onChanged so the enclosing builder knows it has been modified.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   * Protobuf类型 {@code io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BindConfig}
   */
  public static final class Builder extends
      com.google.protobuf.GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BindConfig)
      BindConfigOrBuilder {
    /**
     * The Builder reports the same descriptor as the message, so reflective access works the same
     * on both.
     */
    public static final com.google.protobuf.Descriptors.Descriptor
        getDescriptor() {
      return AddressProto.internal_static_envoy_config_core_v3_BindConfig_descriptor;
    }

    @java.lang.Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return AddressProto.internal_static_envoy_config_core_v3_BindConfig_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              BindConfig.class, Builder.class);
    }

    // Construct using io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BindConfig.newBuilder()
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);

    }
    @java.lang.Override
    public Builder clear() {
      // Disposes nested single-field builders so they stop reporting into this one. For each list,
      // an existing RepeatedFieldBuilderV3 is kept and emptied and the plain list set to null,
      // because only one of the two forms may be live at a time.
      super.clear();
      bitField0_ = 0;
      sourceAddress_ = null;
      if (sourceAddressBuilder_ != null) {
        sourceAddressBuilder_.dispose();
        sourceAddressBuilder_ = null;
      }
      freebind_ = null;
      if (freebindBuilder_ != null) {
        freebindBuilder_.dispose();
        freebindBuilder_ = null;
      }
      if (socketOptionsBuilder_ == null) {
        socketOptions_ = java.util.Collections.emptyList();
      } else {
        socketOptions_ = null;
        socketOptionsBuilder_.clear();
      }
      // Clearing bit 0x4 marks the list as not privately owned. The next write then copies into a
      // new ArrayList instead of writing into the shared empty list, which would throw
      // UnsupportedOperationException.
      bitField0_ = (bitField0_ & ~0x00000004);
      if (extraSourceAddressesBuilder_ == null) {
        extraSourceAddresses_ = java.util.Collections.emptyList();
      } else {
        extraSourceAddresses_ = null;
        extraSourceAddressesBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000008);
      if (additionalSourceAddressesBuilder_ == null) {
        additionalSourceAddresses_ = java.util.Collections.emptyList();
      } else {
        additionalSourceAddresses_ = null;
        additionalSourceAddressesBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000010);
      return this;
    }

    @java.lang.Override
    public com.google.protobuf.Descriptors.Descriptor
        getDescriptorForType() {
      return AddressProto.internal_static_envoy_config_core_v3_BindConfig_descriptor;
    }

    @java.lang.Override
    public BindConfig getDefaultInstanceForType() {
      return BindConfig.getDefaultInstance();
    }

    @java.lang.Override
    public BindConfig build() {
      // build adds an initialization check to buildPartial. This message never fails it, so build
      // and buildPartial produce the same result here.
      BindConfig result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @java.lang.Override
    public BindConfig buildPartial() {
      BindConfig result = new BindConfig(this);
      buildPartialRepeatedFields(result);
      // If no bit is set, neither singular field is present and buildPartial0 would assign
      // nothing. The lists are handled first, independently of these bits.
      if (bitField0_ != 0) { buildPartial0(result); }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(BindConfig result) {
      // Without a field builder, the builder's own list is handed to the message. If that list is
      // a private ArrayList (bit set), it is wrapped unmodifiable and the bit cleared, so a later
      // add on this builder copies first. Otherwise further builder edits would change a message
      // that was already built.
      if (socketOptionsBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          socketOptions_ = java.util.Collections.unmodifiableList(socketOptions_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.socketOptions_ = socketOptions_;
      } else {
        // With a field builder, the list is produced by the field builder's build. The message
        // gets that result, not the plain list, which is null in this mode.
        result.socketOptions_ = socketOptionsBuilder_.build();
      }
      if (extraSourceAddressesBuilder_ == null) {
        if (((bitField0_ & 0x00000008) != 0)) {
          extraSourceAddresses_ = java.util.Collections.unmodifiableList(extraSourceAddresses_);
          bitField0_ = (bitField0_ & ~0x00000008);
        }
        result.extraSourceAddresses_ = extraSourceAddresses_;
      } else {
        result.extraSourceAddresses_ = extraSourceAddressesBuilder_.build();
      }
      if (additionalSourceAddressesBuilder_ == null) {
        if (((bitField0_ & 0x00000010) != 0)) {
          additionalSourceAddresses_ = java.util.Collections.unmodifiableList(additionalSourceAddresses_);
          bitField0_ = (bitField0_ & ~0x00000010);
        }
        result.additionalSourceAddresses_ = additionalSourceAddresses_;
      } else {
        result.additionalSourceAddresses_ = additionalSourceAddressesBuilder_.build();
      }
    }

    private void buildPartial0(BindConfig result) {
      // A present field takes either its plain value or a freshly built nested message, depending
      // on which form is live. Absent fields stay null in the result, so its has-methods return
      // false.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.sourceAddress_ = sourceAddressBuilder_ == null
            ? sourceAddress_
            : sourceAddressBuilder_.build();
      }
      if (((from_bitField0_ & 0x00000002) != 0)) {
        result.freebind_ = freebindBuilder_ == null
            ? freebind_
            : freebindBuilder_.build();
      }
    }

    @java.lang.Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // A message of the same type takes the typed merge below. Any other message goes through the
      // superclass's descriptor-based merge.
      if (other instanceof BindConfig) {
        return mergeFrom((BindConfig)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(BindConfig other) {
      // The default instance has no fields set, so merging it would change nothing. The identity
      // check just skips the work.
      if (other == BindConfig.getDefaultInstance()) return this;
      // Singular fields are merged only when present in other. mergeSourceAddress and
      // mergeFreebind combine values instead of simply replacing them.
      if (other.hasSourceAddress()) {
        mergeSourceAddress(other.getSourceAddress());
      }
      if (other.hasFreebind()) {
        mergeFreebind(other.getFreebind());
      }
      // Other's elements are appended after this builder's own. Example: this [a] and other [b, c]
      // give [a, b, c]. If this list is empty, other's list is reused directly and the mutable bit
      // cleared, so no copy is made until this builder next writes to it.
      if (socketOptionsBuilder_ == null) {
        if (!other.socketOptions_.isEmpty()) {
          if (socketOptions_.isEmpty()) {
            socketOptions_ = other.socketOptions_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureSocketOptionsIsMutable();
            socketOptions_.addAll(other.socketOptions_);
          }
          onChanged();
        }
      } else {
        if (!other.socketOptions_.isEmpty()) {
          // An empty field builder is dropped and other's list adopted directly, avoiding
          // element-by-element copying. A new field builder is created only when
          // alwaysUseFieldBuilders is set; otherwise the plain-list form takes over.
          if (socketOptionsBuilder_.isEmpty()) {
            socketOptionsBuilder_.dispose();
            socketOptionsBuilder_ = null;
            socketOptions_ = other.socketOptions_;
            bitField0_ = (bitField0_ & ~0x00000004);
            socketOptionsBuilder_ =
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getSocketOptionsFieldBuilder() : null;
          } else {
            socketOptionsBuilder_.addAllMessages(other.socketOptions_);
          }
        }
      }
      // extra_source_addresses follows the same append-or-share scheme, using bit 0x8.
      if (extraSourceAddressesBuilder_ == null) {
        if (!other.extraSourceAddresses_.isEmpty()) {
          if (extraSourceAddresses_.isEmpty()) {
            extraSourceAddresses_ = other.extraSourceAddresses_;
            bitField0_ = (bitField0_ & ~0x00000008);
          } else {
            ensureExtraSourceAddressesIsMutable();
            extraSourceAddresses_.addAll(other.extraSourceAddresses_);
          }
          onChanged();
        }
      } else {
        if (!other.extraSourceAddresses_.isEmpty()) {
          if (extraSourceAddressesBuilder_.isEmpty()) {
            extraSourceAddressesBuilder_.dispose();
            extraSourceAddressesBuilder_ = null;
            extraSourceAddresses_ = other.extraSourceAddresses_;
            bitField0_ = (bitField0_ & ~0x00000008);
            extraSourceAddressesBuilder_ =
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getExtraSourceAddressesFieldBuilder() : null;
          } else {
            extraSourceAddressesBuilder_.addAllMessages(other.extraSourceAddresses_);
          }
        }
      }
      // additional_source_addresses follows the same scheme, using bit 0x10.
      if (additionalSourceAddressesBuilder_ == null) {
        if (!other.additionalSourceAddresses_.isEmpty()) {
          if (additionalSourceAddresses_.isEmpty()) {
            additionalSourceAddresses_ = other.additionalSourceAddresses_;
            bitField0_ = (bitField0_ & ~0x00000010);
          } else {
            ensureAdditionalSourceAddressesIsMutable();
            additionalSourceAddresses_.addAll(other.additionalSourceAddresses_);
          }
          onChanged();
        }
      } else {
        if (!other.additionalSourceAddresses_.isEmpty()) {
          if (additionalSourceAddressesBuilder_.isEmpty()) {
            additionalSourceAddressesBuilder_.dispose();
            additionalSourceAddressesBuilder_ = null;
            additionalSourceAddresses_ = other.additionalSourceAddresses_;
            bitField0_ = (bitField0_ & ~0x00000010);
            additionalSourceAddressesBuilder_ =
              com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getAdditionalSourceAddressesFieldBuilder() : null;
          } else {
            additionalSourceAddressesBuilder_.addAllMessages(other.additionalSourceAddresses_);
          }
        }
      }
      // Unknown fields from other are merged in as well, so merging keeps data this schema cannot
      // read.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @java.lang.Override
    public final boolean isInitialized() {
      // No required fields exist, so a builder in any state can be built.
      return true;
    }

    @java.lang.Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected up front, even though this message declares no extensions.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is the field number shifted left 3, OR'd with the wire type. Type 2 is
          // length-delimited, so fields 1 to 5 arrive as 10, 18, 26, 34 and 42. Tag 0 means the
          // input has ended.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Reading into the field's nested builder merges. If field 1 appears twice in the
              // input, the second occurrence merges into the first rather than replacing it.
              input.readMessage(
                  getSourceAddressFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              input.readMessage(
                  getFreebindFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000002;
              break;
            } // case 18
            case 26: {
              // Each occurrence of a repeated field is parsed on its own and appended, so elements
              // keep their input order.
              SocketOption m =
                  input.readMessage(
                      SocketOption.parser(),
                      extensionRegistry);
              if (socketOptionsBuilder_ == null) {
                ensureSocketOptionsIsMutable();
                socketOptions_.add(m);
              } else {
                socketOptionsBuilder_.addMessage(m);
              }
              break;
            } // case 26
            case 34: {
              SocketAddress m =
                  input.readMessage(
                      SocketAddress.parser(),
                      extensionRegistry);
              if (additionalSourceAddressesBuilder_ == null) {
                ensureAdditionalSourceAddressesIsMutable();
                additionalSourceAddresses_.add(m);
              } else {
                additionalSourceAddressesBuilder_.addMessage(m);
              }
              break;
            } // case 34
            case 42: {
              ExtraSourceAddress m =
                  input.readMessage(
                      ExtraSourceAddress.parser(),
                      extensionRegistry);
              if (extraSourceAddressesBuilder_ == null) {
                ensureExtraSourceAddressesIsMutable();
                extraSourceAddresses_.add(m);
              } else {
                extraSourceAddressesBuilder_.addMessage(m);
              }
              break;
            } // case 42
            // Any other tag goes to the unknown-field set, including a known field number with an
            // unexpected wire type (field 1 as a varint arrives as tag 8). A false return marks an
            // end-group tag, which stops the loop.
            default: {
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // If the parse exception wraps an underlying IOException, that original exception is
        // rethrown instead.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so the parent still learns about fields that were read
        // before the error.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit 0x1 marks source_address present and 0x2 marks freebind present. Bits 0x4, 0x8 and 0x10
     * mark the socket options, extra and additional lists as private ArrayLists owned by this
     * builder. Those three bits say nothing about whether a list is empty.
     */
    private int bitField0_;

    /**
     * At most one of sourceAddress_ and sourceAddressBuilder_ holds the value. Once the field
     * builder exists, sourceAddress_ stays null and every access goes through the field builder.
     */
    private SocketAddress sourceAddress_;
    private com.google.protobuf.SingleFieldBuilderV3<
        SocketAddress, SocketAddress.Builder, SocketAddressOrBuilder> sourceAddressBuilder_;
    /**
     * <code>.envoy.config.core.v3.SocketAddress source_address = 1;</code>
     * @return whether the sourceAddress field is set.
     */
    public boolean hasSourceAddress() {
      // Presence is read from the bit rather than a null check, because sourceAddress_ is null
      // whenever the field builder holds the value.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     * <code>.envoy.config.core.v3.SocketAddress source_address = 1;</code>
     * @return the sourceAddress.
     */
    public SocketAddress getSourceAddress() {
      if (sourceAddressBuilder_ == null) {
        return sourceAddress_ == null ? SocketAddress.getDefaultInstance() : sourceAddress_;
      } else {
        return sourceAddressBuilder_.getMessage();
      }
    }
    /**
     * <code>.envoy.config.core.v3.SocketAddress source_address = 1;</code>
     */
    public Builder setSourceAddress(SocketAddress value) {
      // The explicit null check covers the plain-value path; the other path passes the value
      // straight to setMessage. Both paths mark the field present.
      if (sourceAddressBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        sourceAddress_ = value;
      } else {
        sourceAddressBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.core.v3.SocketAddress source_address = 1;</code>
     */
    public Builder setSourceAddress(
        SocketAddress.Builder builderForValue) {
      if (sourceAddressBuilder_ == null) {
        // build() takes a snapshot of the passed builder, so later changes to that builder do not
        // reach this field.
        sourceAddress_ = builderForValue.build();
      } else {
        sourceAddressBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.core.v3.SocketAddress source_address = 1;</code>
     */
    public Builder mergeSourceAddress(SocketAddress value) {
      if (sourceAddressBuilder_ == null) {
        // If the field is already set to a non-default value, the new value is merged field by
        // field: its set fields overwrite and the rest are kept. For example, an existing port
        // plus an incoming address keeps both. If the field is unset or default, the value simply
        // replaces it, which gives the same result without a merge.
        if (((bitField0_ & 0x00000001) != 0) &&
          sourceAddress_ != null &&
          sourceAddress_ != SocketAddress.getDefaultInstance()) {
          getSourceAddressBuilder().mergeFrom(value);
        } else {
          sourceAddress_ = value;
        }
      } else {
        sourceAddressBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.core.v3.SocketAddress source_address = 1;</code>
     */
    public Builder clearSourceAddress() {
      // Clears the bit, drops the value and disposes the field builder, so any nested builder
      // handed out earlier no longer feeds into this one.
      bitField0_ = (bitField0_ & ~0x00000001);
      sourceAddress_ = null;
      if (sourceAddressBuilder_ != null) {
        sourceAddressBuilder_.dispose();
        sourceAddressBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.envoy.config.core.v3.SocketAddress source_address = 1;</code>
     */
    public SocketAddress.Builder getSourceAddressBuilder() {
      // Marks the field present even if the caller never edits the returned builder.
      // hasSourceAddress then turns true and a default SocketAddress will be written.
      bitField0_ |= 0x00000001;
      onChanged();
      return getSourceAddressFieldBuilder().getBuilder();
    }
    /**
     * <code>.envoy.config.core.v3.SocketAddress source_address = 1;</code>
     */
    public SocketAddressOrBuilder getSourceAddressOrBuilder() {
      // Returns a live read-only view without building. In field-builder mode that avoids
      // producing a new message on every read.
      if (sourceAddressBuilder_ != null) {
        return sourceAddressBuilder_.getMessageOrBuilder();
      } else {
        return sourceAddress_ == null ?
            SocketAddress.getDefaultInstance() : sourceAddress_;
      }
    }
    /**
     * <code>.envoy.config.core.v3.SocketAddress source_address = 1;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        SocketAddress, SocketAddress.Builder, SocketAddressOrBuilder>
        getSourceAddressFieldBuilder() {
      // Created lazily and seeded with the current value, or the default if unset. Setting
      // sourceAddress_ to null afterwards leaves the field builder as the only holder. isClean
      // tells it whether this builder currently has unsaved changes.
      if (sourceAddressBuilder_ == null) {
        sourceAddressBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            SocketAddress, SocketAddress.Builder, SocketAddressOrBuilder>(
                getSourceAddress(),
                getParentForChildren(),
                isClean());
        sourceAddress_ = null;
      }
      return sourceAddressBuilder_;
    }

    /**
     * freebind_ and freebindBuilder_ follow the same rule: at most one is live, and bit 0x2 alone
     * records presence.
     */
    private BoolValue freebind_;
    private com.google.protobuf.SingleFieldBuilderV3<
        BoolValue, BoolValue.Builder, BoolValueOrBuilder> freebindBuilder_;
    /**
     * <code>.google.protobuf.BoolValue freebind = 2;</code>
     * @return whether the freebind field is set.
     */
    public boolean hasFreebind() {
      return ((bitField0_ & 0x00000002) != 0);
    }
    /**
     * <code>.google.protobuf.BoolValue freebind = 2;</code>
     * @return the freebind.
     */
    public BoolValue getFreebind() {
      if (freebindBuilder_ == null) {
        return freebind_ == null ? BoolValue.getDefaultInstance() : freebind_;
      } else {
        return freebindBuilder_.getMessage();
      }
    }
    /**
     * <code>.google.protobuf.BoolValue freebind = 2;</code>
     */
    public Builder setFreebind(BoolValue value) {
      // Null is rejected on the plain path. A BoolValue explicitly holding false still sets bit
      // 0x2, so hasFreebind becomes true.
      if (freebindBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        freebind_ = value;
      } else {
        freebindBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BoolValue freebind = 2;</code>
     */
    public Builder setFreebind(
        BoolValue.Builder builderForValue) {
      if (freebindBuilder_ == null) {
        freebind_ = builderForValue.build();
      } else {
        freebindBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BoolValue freebind = 2;</code>
     */
    public Builder mergeFreebind(BoolValue value) {
      if (freebindBuilder_ == null) {
        // Merging into an existing non-default BoolValue follows proto3 scalar merge: an incoming
        // false is a default scalar and does not overwrite. Existing true merged with false stays
        // true, while setFreebind(false) would give false.
        if (((bitField0_ & 0x00000002) != 0) &&
          freebind_ != null &&
          freebind_ != BoolValue.getDefaultInstance()) {
          getFreebindBuilder().mergeFrom(value);
        } else {
          freebind_ = value;
        }
      } else {
        freebindBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000002;
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BoolValue freebind = 2;</code>
     */
    public Builder clearFreebind() {
      // Clearing resets presence, so the built message will have hasFreebind false rather than an
      // explicit false.
      bitField0_ = (bitField0_ & ~0x00000002);
      freebind_ = null;
      if (freebindBuilder_ != null) {
        freebindBuilder_.dispose();
        freebindBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     * <code>.google.protobuf.BoolValue freebind = 2;</code>
     */
    public BoolValue.Builder getFreebindBuilder() {
      // Requesting the builder marks freebind present. An untouched builder then produces an
      // explicit false.
      bitField0_ |= 0x00000002;
      onChanged();
      return getFreebindFieldBuilder().getBuilder();
    }
    /**
     * <code>.google.protobuf.BoolValue freebind = 2;</code>
     */
    public BoolValueOrBuilder getFreebindOrBuilder() {
      if (freebindBuilder_ != null) {
        return freebindBuilder_.getMessageOrBuilder();
      } else {
        return freebind_ == null ?
            BoolValue.getDefaultInstance() : freebind_;
      }
    }
    /**
     * <code>.google.protobuf.BoolValue freebind = 2;</code>
     */
    private com.google.protobuf.SingleFieldBuilderV3<
        BoolValue, BoolValue.Builder, BoolValueOrBuilder>
        getFreebindFieldBuilder() {
      if (freebindBuilder_ == null) {
        // Lazily switches freebind to field-builder mode, seeded with the current value. freebind_
        // is then kept null.
        freebindBuilder_ = new com.google.protobuf.SingleFieldBuilderV3<
            BoolValue, BoolValue.Builder, BoolValueOrBuilder>(
                getFreebind(),
                getParentForChildren(),
                isClean());
        freebind_ = null;
      }
      return freebindBuilder_;
    }

    /**
     * Starts as the shared empty list with bit 0x4 clear. Each write first calls
     * ensureSocketOptionsIsMutable, which copies into a new ArrayList once. Example: the first add
     * copies [] and sets the bit, and later adds write straight into that copy.
     */
    private java.util.List<SocketOption> socketOptions_ =
      java.util.Collections.emptyList();
    private void ensureSocketOptionsIsMutable() {
      // The copy happens only while the bit is clear. The current list may be the shared empty
      // list or a list taken from another message or from a built result, and none of those may be
      // written to.
      if (!((bitField0_ & 0x00000004) != 0)) {
        socketOptions_ = new java.util.ArrayList<SocketOption>(socketOptions_);
        bitField0_ |= 0x00000004;
      }
    }

    /**
     * Once created, this field builder owns the elements and socketOptions_ stays null, so every
     * accessor below checks it first.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
        SocketOption, SocketOption.Builder, SocketOptionOrBuilder> socketOptionsBuilder_;

    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public java.util.List<SocketOption> getSocketOptionsList() {
      if (socketOptionsBuilder_ == null) {
        // Returns a read-only view so callers cannot change the list behind the mutable-bit
        // bookkeeping.
        return java.util.Collections.unmodifiableList(socketOptions_);
      } else {
        return socketOptionsBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public int getSocketOptionsCount() {
      if (socketOptionsBuilder_ == null) {
        return socketOptions_.size();
      } else {
        return socketOptionsBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public SocketOption getSocketOptions(int index) {
      if (socketOptionsBuilder_ == null) {
        return socketOptions_.get(index);
      } else {
        return socketOptionsBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public Builder setSocketOptions(
        int index, SocketOption value) {
      // Replaces an existing element. An index outside 0 to count minus one throws, and null is
      // rejected on the plain path.
      if (socketOptionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSocketOptionsIsMutable();
        socketOptions_.set(index, value);
        onChanged();
      } else {
        socketOptionsBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public Builder setSocketOptions(
        int index, SocketOption.Builder builderForValue) {
      if (socketOptionsBuilder_ == null) {
        ensureSocketOptionsIsMutable();
        socketOptions_.set(index, builderForValue.build());
        onChanged();
      } else {
        socketOptionsBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public Builder addSocketOptions(SocketOption value) {
      if (socketOptionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSocketOptionsIsMutable();
        // After ensureSocketOptionsIsMutable the list is this builder's own copy, so the add
        // cannot reach a message that was already built.
        socketOptions_.add(value);
        onChanged();
      } else {
        socketOptionsBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public Builder addSocketOptions(
        int index, SocketOption value) {
      if (socketOptionsBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureSocketOptionsIsMutable();
        // Inserts at the position and shifts later elements up. An index equal to the count
        // appends.
        socketOptions_.add(index, value);
        onChanged();
      } else {
        socketOptionsBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public Builder addSocketOptions(
        SocketOption.Builder builderForValue) {
      if (socketOptionsBuilder_ == null) {
        ensureSocketOptionsIsMutable();
        socketOptions_.add(builderForValue.build());
        onChanged();
      } else {
        socketOptionsBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public Builder addSocketOptions(
        int index, SocketOption.Builder builderForValue) {
      if (socketOptionsBuilder_ == null) {
        ensureSocketOptionsIsMutable();
        socketOptions_.add(index, builderForValue.build());
        onChanged();
      } else {
        socketOptionsBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public Builder addAllSocketOptions(
        Iterable<? extends SocketOption> values) {
      if (socketOptionsBuilder_ == null) {
        ensureSocketOptionsIsMutable();
        // The library helper appends every element of values in iteration order into the
        // now-private list.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, socketOptions_);
        onChanged();
      } else {
        socketOptionsBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public Builder clearSocketOptions() {
      if (socketOptionsBuilder_ == null) {
        // Assigns the shared empty list instead of clearing in place, because the current list may
        // also belong to a built message. Bit 0x4 is cleared to match.
        socketOptions_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        socketOptionsBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public Builder removeSocketOptions(int index) {
      if (socketOptionsBuilder_ == null) {
        ensureSocketOptionsIsMutable();
        // Removes and shifts later elements down by one. The copy step comes first, so a list
        // shared with a built message is never shortened.
        socketOptions_.remove(index);
        onChanged();
      } else {
        socketOptionsBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public SocketOption.Builder getSocketOptionsBuilder(
        int index) {
      // Switches socket_options to field-builder mode for the rest of this builder's life, then
      // returns the element's builder for editing in place.
      return getSocketOptionsFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public SocketOptionOrBuilder getSocketOptionsOrBuilder(
        int index) {
      if (socketOptionsBuilder_ == null) {
        // Returns the stored element directly in plain mode, or a live view from the field
        // builder, without building anything.
        return socketOptions_.get(index);  } else {
        return socketOptionsBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public java.util.List<? extends SocketOptionOrBuilder>
         getSocketOptionsOrBuilderList() {
      if (socketOptionsBuilder_ != null) {
        return socketOptionsBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(socketOptions_);
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public SocketOption.Builder addSocketOptionsBuilder() {
      // Appends a default element immediately and returns its builder. The element counts toward
      // the list even if it is never edited.
      return getSocketOptionsFieldBuilder().addBuilder(
          SocketOption.getDefaultInstance());
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public SocketOption.Builder addSocketOptionsBuilder(
        int index) {
      return getSocketOptionsFieldBuilder().addBuilder(
          index, SocketOption.getDefaultInstance());
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketOption socket_options = 3;</code>
     */
    public java.util.List<SocketOption.Builder>
         getSocketOptionsBuilderList() {
      return getSocketOptionsFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        SocketOption, SocketOption.Builder, SocketOptionOrBuilder>
        getSocketOptionsFieldBuilder() {
      if (socketOptionsBuilder_ == null) {
        // The field builder receives the current list and whether it is privately owned (bit 0x4),
        // so it knows whether it must copy before writing. socketOptions_ is then set to null.
        socketOptionsBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            SocketOption, SocketOption.Builder, SocketOptionOrBuilder>(
                socketOptions_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        socketOptions_ = null;
      }
      return socketOptionsBuilder_;
    }

    /**
     * extra_source_addresses uses the same copy-on-first-write scheme as socket_options, tracked
     * by bit 0x8.
     */
    private java.util.List<ExtraSourceAddress> extraSourceAddresses_ =
      java.util.Collections.emptyList();
    private void ensureExtraSourceAddressesIsMutable() {
      if (!((bitField0_ & 0x00000008) != 0)) {
        // Copies once into a new ArrayList and sets bit 0x8. Later writes go straight into that
        // copy until buildPartial hands it to a message.
        extraSourceAddresses_ = new java.util.ArrayList<ExtraSourceAddress>(extraSourceAddresses_);
        bitField0_ |= 0x00000008;
      }
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
        ExtraSourceAddress, ExtraSourceAddress.Builder, ExtraSourceAddressOrBuilder> extraSourceAddressesBuilder_;

    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public java.util.List<ExtraSourceAddress> getExtraSourceAddressesList() {
      if (extraSourceAddressesBuilder_ == null) {
        return java.util.Collections.unmodifiableList(extraSourceAddresses_);
      } else {
        return extraSourceAddressesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public int getExtraSourceAddressesCount() {
      if (extraSourceAddressesBuilder_ == null) {
        return extraSourceAddresses_.size();
      } else {
        return extraSourceAddressesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public ExtraSourceAddress getExtraSourceAddresses(int index) {
      if (extraSourceAddressesBuilder_ == null) {
        return extraSourceAddresses_.get(index);
      } else {
        return extraSourceAddressesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public Builder setExtraSourceAddresses(
        int index, ExtraSourceAddress value) {
      if (extraSourceAddressesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureExtraSourceAddressesIsMutable();
        // Replaces the element at index. The list is copied first if it may be shared, and an
        // out-of-range index throws.
        extraSourceAddresses_.set(index, value);
        onChanged();
      } else {
        extraSourceAddressesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public Builder setExtraSourceAddresses(
        int index, ExtraSourceAddress.Builder builderForValue) {
      if (extraSourceAddressesBuilder_ == null) {
        ensureExtraSourceAddressesIsMutable();
        extraSourceAddresses_.set(index, builderForValue.build());
        onChanged();
      } else {
        extraSourceAddressesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public Builder addExtraSourceAddresses(ExtraSourceAddress value) {
      if (extraSourceAddressesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureExtraSourceAddressesIsMutable();
        // Appends to the private copy and notifies any parent through onChanged.
        extraSourceAddresses_.add(value);
        onChanged();
      } else {
        extraSourceAddressesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public Builder addExtraSourceAddresses(
        int index, ExtraSourceAddress value) {
      if (extraSourceAddressesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureExtraSourceAddressesIsMutable();
        extraSourceAddresses_.add(index, value);
        onChanged();
      } else {
        extraSourceAddressesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public Builder addExtraSourceAddresses(
        ExtraSourceAddress.Builder builderForValue) {
      if (extraSourceAddressesBuilder_ == null) {
        ensureExtraSourceAddressesIsMutable();
        extraSourceAddresses_.add(builderForValue.build());
        onChanged();
      } else {
        extraSourceAddressesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public Builder addExtraSourceAddresses(
        int index, ExtraSourceAddress.Builder builderForValue) {
      if (extraSourceAddressesBuilder_ == null) {
        ensureExtraSourceAddressesIsMutable();
        extraSourceAddresses_.add(index, builderForValue.build());
        onChanged();
      } else {
        extraSourceAddressesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public Builder addAllExtraSourceAddresses(
        Iterable<? extends ExtraSourceAddress> values) {
      if (extraSourceAddressesBuilder_ == null) {
        ensureExtraSourceAddressesIsMutable();
        // Appends all values in order into the private copy using the library helper.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, extraSourceAddresses_);
        onChanged();
      } else {
        extraSourceAddressesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public Builder clearExtraSourceAddresses() {
      if (extraSourceAddressesBuilder_ == null) {
        // Assigns a fresh shared empty list rather than clearing, since the old list may belong to
        // a built message. Bit 0x8 is cleared too.
        extraSourceAddresses_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000008);
        onChanged();
      } else {
        extraSourceAddressesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public Builder removeExtraSourceAddresses(int index) {
      if (extraSourceAddressesBuilder_ == null) {
        ensureExtraSourceAddressesIsMutable();
        extraSourceAddresses_.remove(index);
        onChanged();
      } else {
        extraSourceAddressesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public ExtraSourceAddress.Builder getExtraSourceAddressesBuilder(
        int index) {
      return getExtraSourceAddressesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public ExtraSourceAddressOrBuilder getExtraSourceAddressesOrBuilder(
        int index) {
      if (extraSourceAddressesBuilder_ == null) {
        return extraSourceAddresses_.get(index);  } else {
        return extraSourceAddressesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public java.util.List<? extends ExtraSourceAddressOrBuilder>
         getExtraSourceAddressesOrBuilderList() {
      if (extraSourceAddressesBuilder_ != null) {
        return extraSourceAddressesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(extraSourceAddresses_);
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public ExtraSourceAddress.Builder addExtraSourceAddressesBuilder() {
      // Appends a default ExtraSourceAddress at once and returns its builder, switching the field
      // to field-builder mode.
      return getExtraSourceAddressesFieldBuilder().addBuilder(
          ExtraSourceAddress.getDefaultInstance());
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public ExtraSourceAddress.Builder addExtraSourceAddressesBuilder(
        int index) {
      return getExtraSourceAddressesFieldBuilder().addBuilder(
          index, ExtraSourceAddress.getDefaultInstance());
    }
    /**
     * <code>repeated .envoy.config.core.v3.ExtraSourceAddress extra_source_addresses = 5;</code>
     */
    public java.util.List<ExtraSourceAddress.Builder>
         getExtraSourceAddressesBuilderList() {
      return getExtraSourceAddressesFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        ExtraSourceAddress, ExtraSourceAddress.Builder, ExtraSourceAddressOrBuilder>
        getExtraSourceAddressesFieldBuilder() {
      if (extraSourceAddressesBuilder_ == null) {
        // Hands the current list and its ownership bit to the new field builder.
        // extraSourceAddresses_ then stays null for as long as the field builder exists.
        extraSourceAddressesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            ExtraSourceAddress, ExtraSourceAddress.Builder, ExtraSourceAddressOrBuilder>(
                extraSourceAddresses_,
                ((bitField0_ & 0x00000008) != 0),
                getParentForChildren(),
                isClean());
        extraSourceAddresses_ = null;
      }
      return extraSourceAddressesBuilder_;
    }

    /**
     * additional_source_addresses, deprecated in the schema, uses the same copy-on-first-write
     * scheme, tracked by bit 0x10.
     */
    private java.util.List<SocketAddress> additionalSourceAddresses_ =
      java.util.Collections.emptyList();
    private void ensureAdditionalSourceAddressesIsMutable() {
      if (!((bitField0_ & 0x00000010) != 0)) {
        // The first write after construction, a clear, a merge-share or a build copies the list
        // into a new ArrayList and sets bit 0x10.
        additionalSourceAddresses_ = new java.util.ArrayList<SocketAddress>(additionalSourceAddresses_);
        bitField0_ |= 0x00000010;
      }
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
        SocketAddress, SocketAddress.Builder, SocketAddressOrBuilder> additionalSourceAddressesBuilder_;

    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public java.util.List<SocketAddress> getAdditionalSourceAddressesList() {
      if (additionalSourceAddressesBuilder_ == null) {
        return java.util.Collections.unmodifiableList(additionalSourceAddresses_);
      } else {
        return additionalSourceAddressesBuilder_.getMessageList();
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public int getAdditionalSourceAddressesCount() {
      if (additionalSourceAddressesBuilder_ == null) {
        return additionalSourceAddresses_.size();
      } else {
        return additionalSourceAddressesBuilder_.getCount();
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public SocketAddress getAdditionalSourceAddresses(int index) {
      if (additionalSourceAddressesBuilder_ == null) {
        return additionalSourceAddresses_.get(index);
      } else {
        return additionalSourceAddressesBuilder_.getMessage(index);
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder setAdditionalSourceAddresses(
        int index, SocketAddress value) {
      if (additionalSourceAddressesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdditionalSourceAddressesIsMutable();
        // Replaces the element at index after making sure the list is private. Null values are
        // rejected.
        additionalSourceAddresses_.set(index, value);
        onChanged();
      } else {
        additionalSourceAddressesBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder setAdditionalSourceAddresses(
        int index, SocketAddress.Builder builderForValue) {
      if (additionalSourceAddressesBuilder_ == null) {
        ensureAdditionalSourceAddressesIsMutable();
        additionalSourceAddresses_.set(index, builderForValue.build());
        onChanged();
      } else {
        additionalSourceAddressesBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder addAdditionalSourceAddresses(SocketAddress value) {
      if (additionalSourceAddressesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdditionalSourceAddressesIsMutable();
        // Appends after the copy step, so a list still shared with a built message is not changed.
        additionalSourceAddresses_.add(value);
        onChanged();
      } else {
        additionalSourceAddressesBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder addAdditionalSourceAddresses(
        int index, SocketAddress value) {
      if (additionalSourceAddressesBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureAdditionalSourceAddressesIsMutable();
        additionalSourceAddresses_.add(index, value);
        onChanged();
      } else {
        additionalSourceAddressesBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder addAdditionalSourceAddresses(
        SocketAddress.Builder builderForValue) {
      if (additionalSourceAddressesBuilder_ == null) {
        ensureAdditionalSourceAddressesIsMutable();
        additionalSourceAddresses_.add(builderForValue.build());
        onChanged();
      } else {
        additionalSourceAddressesBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder addAdditionalSourceAddresses(
        int index, SocketAddress.Builder builderForValue) {
      if (additionalSourceAddressesBuilder_ == null) {
        ensureAdditionalSourceAddressesIsMutable();
        additionalSourceAddresses_.add(index, builderForValue.build());
        onChanged();
      } else {
        additionalSourceAddressesBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder addAllAdditionalSourceAddresses(
        Iterable<? extends SocketAddress> values) {
      if (additionalSourceAddressesBuilder_ == null) {
        ensureAdditionalSourceAddressesIsMutable();
        com.google.protobuf.AbstractMessageLite.Builder.addAll(
            values, additionalSourceAddresses_);
        onChanged();
      } else {
        additionalSourceAddressesBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder clearAdditionalSourceAddresses() {
      if (additionalSourceAddressesBuilder_ == null) {
        // Assigns the shared empty list and clears bit 0x10, so the next add copies before
        // writing.
        additionalSourceAddresses_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000010);
        onChanged();
      } else {
        additionalSourceAddressesBuilder_.clear();
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public Builder removeAdditionalSourceAddresses(int index) {
      if (additionalSourceAddressesBuilder_ == null) {
        ensureAdditionalSourceAddressesIsMutable();
        // The copy step runs before remove, so a list shared with an earlier built message keeps
        // its length.
        additionalSourceAddresses_.remove(index);
        onChanged();
      } else {
        additionalSourceAddressesBuilder_.remove(index);
      }
      return this;
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public SocketAddress.Builder getAdditionalSourceAddressesBuilder(
        int index) {
      return getAdditionalSourceAddressesFieldBuilder().getBuilder(index);
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public SocketAddressOrBuilder getAdditionalSourceAddressesOrBuilder(
        int index) {
      if (additionalSourceAddressesBuilder_ == null) {
        return additionalSourceAddresses_.get(index);  } else {
        return additionalSourceAddressesBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public java.util.List<? extends SocketAddressOrBuilder>
         getAdditionalSourceAddressesOrBuilderList() {
      if (additionalSourceAddressesBuilder_ != null) {
        return additionalSourceAddressesBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(additionalSourceAddresses_);
      }
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public SocketAddress.Builder addAdditionalSourceAddressesBuilder() {
      // Appends a default SocketAddress immediately and returns its builder. The element is
      // serialized even if left unedited.
      return getAdditionalSourceAddressesFieldBuilder().addBuilder(
          SocketAddress.getDefaultInstance());
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public SocketAddress.Builder addAdditionalSourceAddressesBuilder(
        int index) {
      return getAdditionalSourceAddressesFieldBuilder().addBuilder(
          index, SocketAddress.getDefaultInstance());
    }
    /**
     * <code>repeated .envoy.config.core.v3.SocketAddress additional_source_addresses = 4 [deprecated = true];</code>
     */
    @java.lang.Deprecated public java.util.List<SocketAddress.Builder>
         getAdditionalSourceAddressesBuilderList() {
      return getAdditionalSourceAddressesFieldBuilder().getBuilderList();
    }
    private com.google.protobuf.RepeatedFieldBuilderV3<
        SocketAddress, SocketAddress.Builder, SocketAddressOrBuilder>
        getAdditionalSourceAddressesFieldBuilder() {
      if (additionalSourceAddressesBuilder_ == null) {
        // Moves the list and its ownership bit into the field builder, then sets
        // additionalSourceAddresses_ to null so only one form stays live.
        additionalSourceAddressesBuilder_ = new com.google.protobuf.RepeatedFieldBuilderV3<
            SocketAddress, SocketAddress.Builder, SocketAddressOrBuilder>(
                additionalSourceAddresses_,
                ((bitField0_ & 0x00000010) != 0),
                getParentForChildren(),
                isClean());
        additionalSourceAddresses_ = null;
      }
      return additionalSourceAddressesBuilder_;
    }
    @java.lang.Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Replaces the whole unknown-field set, unlike mergeUnknownFields below, which combines it
      // with the fields already held.
      return super.setUnknownFields(unknownFields);
    }

    @java.lang.Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Combines the given unknown fields with those already held. mergeFrom(BindConfig) uses this
      // to carry over another message's unknown fields.
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BindConfig)
  }

  // @@protoc_insertion_point(class_scope:io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.BindConfig)
  private static final BindConfig DEFAULT_INSTANCE;
  static {
    // Built once in static initialization with every field unset and every list empty.
    // Default-returning getters and newBuilder share this single instance.
    DEFAULT_INSTANCE = new BindConfig();
  }

  public static BindConfig getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<BindConfig>
      PARSER = new com.google.protobuf.AbstractParser<BindConfig>() {
    @java.lang.Override
    public BindConfig parsePartialFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Parses into a fresh builder and returns buildPartial, without an initialization check.
      Builder builder = newBuilder();
      // Every failure is turned into an InvalidProtocolBufferException carrying whatever was
      // parsed before the error, as the unfinished message. Callers can inspect that partial
      // result from the exception.
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (com.google.protobuf.UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (java.io.IOException e) {
        throw new com.google.protobuf.InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      return builder.buildPartial();
    }
  };

  /**
   * Other messages use this same parser to read embedded BindConfig values, just as this builder's
   * mergeFrom uses SocketOption.parser for its own repeated field.
   */
  public static com.google.protobuf.Parser<BindConfig> parser() {
    return PARSER;
  }

  @java.lang.Override
  public com.google.protobuf.Parser<BindConfig> getParserForType() {
    return PARSER;
  }

  @java.lang.Override
  public BindConfig getDefaultInstanceForType() {
    // Returns the same shared instance as getDefaultInstance, so identity checks such as the one
    // in mergeFrom hold.
    return DEFAULT_INSTANCE;
  }

}
