/*
 * Defines an immutable protobuf message with one string field, path, and two repeated lists of
 * CidrRange messages, local_address_range and remote_address_range. The nested Builder is the only
 * way to fill these fields. Builder setters and the wire parser record which fields hold values in
 * bitField0_, and buildPartial hands those values to a fresh message; the lists it hands over are
 * wrapped, shared or produced by a field builder, never mutated afterwards. A built message writes
 * fields 1, 2 and 3 in that order, then any unknown fields, and caches its size and hash after the
 * first computation. Every parseFrom overload goes through PARSER, which drives
 * Builder.mergeFrom(CodedInputStream) and attaches whatever was read so far to any decode
 * exception.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3;

public final class TlsKeyLog extends com.google.protobuf.GeneratedMessageV3
    implements
    TlsKeyLogOrBuilder {

  private static final long serialVersionUID = 0L;

  // Use TlsKeyLog.newBuilder() to construct.
  private TlsKeyLog(com.google.protobuf.GeneratedMessageV3.Builder<?> builder) {
    // Field values are not copied here; buildPartialRepeatedFields and buildPartial0 assign them
    // right after, so a path never set on the builder keeps this class's field initializer value.
    super(builder);
  }

  /**
   * Builds DEFAULT_INSTANCE and the blank objects from newInstance; both lists start as the shared
   * immutable empty list, so the list getters never return null.
   */
  private TlsKeyLog() {
    path_ = "";
    localAddressRange_ = java.util.Collections.emptyList();
    remoteAddressRange_ = java.util.Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(UnusedPrivateParameter unused) {
    // Returns a new blank message with the same defaults as DEFAULT_INSTANCE, ignoring the marker
    // parameter.
    return new TlsKeyLog();
  }

  public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
    // The descriptor lives in TlsProto's static state, so message, builder and reflection all see
    // one shared schema object.
    return io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsProto
        .internal_static_envoy_extensions_transport_sockets_tls_v3_TlsKeyLog_descriptor;
  }

  @Override
  protected FieldAccessorTable internalGetFieldAccessorTable() {
    // ensureFieldAccessorsInitialized binds the reflective accessors to this class and its Builder
    // on first use and returns the same table afterwards.
    return io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsProto
        .internal_static_envoy_extensions_transport_sockets_tls_v3_TlsKeyLog_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
                .class,
            io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
                .Builder.class);
  }

  /**
   * Field numbers feed the wire tags as (number << 3) | 2 for length-delimited data, so fields 1,
   * 2 and 3 appear as tags 10, 18 and 26 in writeTo and in the parser switch.
   */
  public static final int PATH_FIELD_NUMBER = 1;

  @SuppressWarnings("serial")
  private volatile Object path_ = "";

  /**
   * @return The path.
   */
  @Override
  public String getPath() {
    // Decodes the bytes at most once: after the first call the field holds the String, so later
    // calls take the instanceof branch and skip UTF-8 decoding.
    Object ref = path_;
    if (ref instanceof String) {
      return (String) ref;
    } else {
      com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
      String s = bs.toStringUtf8();
      path_ = s;
      return s;
    }
  }

  /**
   * @return The bytes for path.
   */
  @Override
  public com.google.protobuf.ByteString getPathBytes() {
    // Mirror of getPath: encodes the String to UTF-8 once and caches the ByteString, so writeTo
    // and getSerializedSize can reuse the bytes.
    Object ref = path_;
    if (ref instanceof String) {
      com.google.protobuf.ByteString b = com.google.protobuf.ByteString.copyFromUtf8((String) ref);
      path_ = b;
      return b;
    } else {
      return (com.google.protobuf.ByteString) ref;
    }
  }

  public static final int LOCAL_ADDRESS_RANGE_FIELD_NUMBER = 2;

  /**
   * Only the builder assigns this list, and it hands over an immutable empty list, an
   * unmodifiableList wrapper, another message's list, or the field builder's built list, so the
   * message never mutates it.
   */
  @SuppressWarnings("serial")
  private java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange>
      localAddressRange_;

  @Override
  public java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange>
      getLocalAddressRangeList() {
    // Returned without copying; the list is the message's own storage, so callers see exactly what
    // was built.
    return localAddressRange_;
  }

  @Override
  public java.util.List<
          ? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder>
      getLocalAddressRangeOrBuilderList() {
    return localAddressRange_;
  }

  @Override
  public int getLocalAddressRangeCount() {
    return localAddressRange_.size();
  }

  @Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange getLocalAddressRange(
      int index) {
    // List.get throws IndexOutOfBoundsException when index is outside 0 to
    // getLocalAddressRangeCount() minus one.
    return localAddressRange_.get(index);
  }

  @Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder
      getLocalAddressRangeOrBuilder(int index) {
    // Returns the same CidrRange element as getLocalAddressRange, typed through its
    // CidrRangeOrBuilder interface.
    return localAddressRange_.get(index);
  }

  public static final int REMOTE_ADDRESS_RANGE_FIELD_NUMBER = 3;

  /**
   * Kept under the same rules as localAddressRange_, and read by the same paths in writeTo,
   * getSerializedSize, equals and hashCode.
   */
  @SuppressWarnings("serial")
  private java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange>
      remoteAddressRange_;

  @Override
  public java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange>
      getRemoteAddressRangeList() {
    return remoteAddressRange_;
  }

  @Override
  public java.util.List<
          ? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder>
      getRemoteAddressRangeOrBuilderList() {
    return remoteAddressRange_;
  }

  @Override
  public int getRemoteAddressRangeCount() {
    return remoteAddressRange_.size();
  }

  @Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange getRemoteAddressRange(
      int index) {
    return remoteAddressRange_.get(index);
  }

  @Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder
      getRemoteAddressRangeOrBuilder(int index) {
    return remoteAddressRange_.get(index);
  }

  /**
   * Tri-state cache: -1 not yet computed, 1 initialized, 0 not initialized; only 1 is ever stored
   * by the code below.
   */
  private byte memoizedIsInitialized = -1;

  @Override
  public final boolean isInitialized() {
    byte isInitialized = memoizedIsInitialized;
    if (isInitialized == 1) return true;
    if (isInitialized == 0) return false;

    // No field of this message is checked, so the first call stores 1 and every call returns true.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(com.google.protobuf.CodedOutputStream output) throws java.io.IOException {
    // An empty path is skipped, so a message with an empty path and no ranges writes only its
    // unknown fields, which is zero bytes when there are none.
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(path_)) {
      com.google.protobuf.GeneratedMessageV3.writeString(output, 1, path_);
    }
    // Each range is written as its own length-delimited record under field 2, preserving list
    // order, so a reader rebuilds the list in the same order.
    for (int i = 0; i < localAddressRange_.size(); i++) {
      output.writeMessage(2, localAddressRange_.get(i));
    }
    for (int i = 0; i < remoteAddressRange_.size(); i++) {
      output.writeMessage(3, remoteAddressRange_.get(i));
    }
    // Unknown fields collected while parsing are written back last, so fields this class does not
    // recognize survive a parse and write round trip.
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // memoizedSize is -1 until first computed; caching is sound because a built message never
    // changes.
    int size = memoizedSize;
    if (size != -1) return size;

    size = 0;
    if (!com.google.protobuf.GeneratedMessageV3.isStringEmpty(path_)) {
      // computeStringSize counts tag, length varint and UTF-8 bytes: a path of "abc" costs 1 tag
      // byte, 1 length byte and 3 data bytes, 5 in all.
      size += com.google.protobuf.GeneratedMessageV3.computeStringSize(1, path_);
    }
    for (int i = 0; i < localAddressRange_.size(); i++) {
      // Each range costs tag plus length varint plus its own serialized size; a range of 6 bytes
      // adds 1 + 1 + 6 = 8.
      size +=
          com.google.protobuf.CodedOutputStream.computeMessageSize(2, localAddressRange_.get(i));
    }
    for (int i = 0; i < remoteAddressRange_.size(); i++) {
      size +=
          com.google.protobuf.CodedOutputStream.computeMessageSize(3, remoteAddressRange_.get(i));
    }
    // This sum has to match what writeTo emits, field for field, or callers that size a buffer
    // from it will get a mismatch.
    size += getUnknownFields().getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public boolean equals(final Object obj) {
    // Identity short-circuit avoids comparing lists and unknown fields against the same object.
    if (obj == this) {
      return true;
    }
    if (!(obj
        instanceof
        io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog)) {
      // For any object not of this class the superclass comparison decides the result.
      return super.equals(obj);
    }
    io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog other =
        (io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog)
            obj;

    // Comparing decoded Strings makes a String-backed path and a ByteString-backed path with the
    // same text equal.
    if (!getPath().equals(other.getPath())) return false;
    // List equality is element by element in order, so the same ranges in a different order make
    // the messages unequal.
    if (!getLocalAddressRangeList().equals(other.getLocalAddressRangeList())) return false;
    if (!getRemoteAddressRangeList().equals(other.getRemoteAddressRangeList())) return false;
    // Unknown fields take part, so two messages differing only in unrecognized data are unequal.
    if (!getUnknownFields().equals(other.getUnknownFields())) return false;
    return true;
  }

  @Override
  public int hashCode() {
    // Zero means not computed; a hash that happens to compute to zero is recomputed each call but
    // gives the same value.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Each present field mixes in its number and then its value; starting at 41, the descriptor
    // step gives 19 * 41 + descriptorHash = 779 + descriptorHash.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    hash = (37 * hash) + PATH_FIELD_NUMBER;
    hash = (53 * hash) + getPath().hashCode();
    // Empty lists are skipped while the path is always mixed in; an empty list equals another
    // empty list in equals, so skipping keeps equal messages at equal hashes.
    if (getLocalAddressRangeCount() > 0) {
      hash = (37 * hash) + LOCAL_ADDRESS_RANGE_FIELD_NUMBER;
      hash = (53 * hash) + getLocalAddressRangeList().hashCode();
    }
    if (getRemoteAddressRangeCount() > 0) {
      hash = (37 * hash) + REMOTE_ADDRESS_RANGE_FIELD_NUMBER;
      hash = (53 * hash) + getRemoteAddressRangeList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      parseFrom(java.nio.ByteBuffer data) throws com.google.protobuf.InvalidProtocolBufferException {
    // Every parseFrom overload hands its input to PARSER; malformed bytes raise
    // InvalidProtocolBufferException carrying the partially read message.
    return PARSER.parseFrom(data);
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      parseFrom(
          java.nio.ByteBuffer data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      parseFrom(com.google.protobuf.ByteString data)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      parseFrom(
          com.google.protobuf.ByteString data,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      parseFrom(byte[] data) throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      parseFrom(byte[] data, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws com.google.protobuf.InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      parseFrom(java.io.InputStream input) throws java.io.IOException {
    // The stream overloads go through parseWithIOException so a plain IOException from the stream
    // reaches the caller as itself rather than wrapped.
    return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      parseFrom(
          java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseWithIOException(
        PARSER, input, extensionRegistry);
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
    // Reads a varint length prefix before the message body, so several messages written back to
    // back can be read from one stream.
    return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      parseDelimitedFrom(
          java.io.InputStream input, com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseDelimitedWithIOException(
        PARSER, input, extensionRegistry);
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      parseFrom(com.google.protobuf.CodedInputStream input) throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseWithIOException(PARSER, input);
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      parseFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
    return com.google.protobuf.GeneratedMessageV3.parseWithIOException(
        PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    // Instance form of newBuilder, used by code that only holds a message to get a blank builder
    // of the same type.
    return newBuilder();
  }

  public static Builder newBuilder() {
    // DEFAULT_INSTANCE.toBuilder takes its identity branch, so this yields a blank Builder without
    // any merge work.
    return DEFAULT_INSTANCE.toBuilder();
  }

  public static Builder newBuilder(
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
          prototype) {
    // Starts blank and merges the prototype, so only its non-empty path and non-empty lists are
    // carried over.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }

  @Override
  public Builder toBuilder() {
    // The default instance has nothing to merge, so a blank Builder is returned directly; any
    // other message has its non-default fields merged in.
    return this == DEFAULT_INSTANCE ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(BuilderParent parent) {
    // A builder with a parent reports edits upward through onChanged, which lets a builder nested
    // in another message's builder mark that parent as changed.
    Builder builder = new Builder(parent);
    return builder;
  }

  /**
   * Mutable counterpart of the message. Each repeated field lives either as a plain list or, once
   * a nested builder accessor is used, inside a RepeatedFieldBuilderV3, and every list method
   * branches on which of the two is live.
   */
  public static final class Builder
      extends com.google.protobuf.GeneratedMessageV3.Builder<Builder>
      implements
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLogOrBuilder {

    public static final com.google.protobuf.Descriptors.Descriptor getDescriptor() {
      return io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsProto
          .internal_static_envoy_extensions_transport_sockets_tls_v3_TlsKeyLog_descriptor;
    }

    @Override
    protected FieldAccessorTable internalGetFieldAccessorTable() {
      return io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsProto
          .internal_static_envoy_extensions_transport_sockets_tls_v3_TlsKeyLog_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
                  .class,
              io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
                  .Builder.class);
    }

    // Construct using io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog.newBuilder()
    private Builder() {}

    private Builder(BuilderParent parent) {
      super(parent);
    }

    @Override
    public Builder clear() {
      // super.clear resets unknown fields; zeroing bitField0_ drops the path-set bit and both
      // list-ownership bits, so later edits copy instead of touching a list that may be shared
      // with a built message.
      super.clear();
      bitField0_ = 0;
      path_ = "";
      // In field-builder mode the list reference stays null and the field builder is emptied in
      // place, so the field stays in builder mode.
      if (localAddressRangeBuilder_ == null) {
        localAddressRange_ = java.util.Collections.emptyList();
      } else {
        localAddressRange_ = null;
        localAddressRangeBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      if (remoteAddressRangeBuilder_ == null) {
        remoteAddressRange_ = java.util.Collections.emptyList();
      } else {
        remoteAddressRange_ = null;
        remoteAddressRangeBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000004);
      return this;
    }

    @Override
    public com.google.protobuf.Descriptors.Descriptor getDescriptorForType() {
      return io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsProto
          .internal_static_envoy_extensions_transport_sockets_tls_v3_TlsKeyLog_descriptor;
    }

    @Override
    public io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
        getDefaultInstanceForType() {
      return
          io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
              .getDefaultInstance();
    }

    @Override
    public io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
        build() {
      // Since isInitialized always returns true for this message, the exception branch is never
      // taken and build behaves like buildPartial.
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog result =
          buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
        buildPartial() {
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog result =
          new io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3
              .TlsKeyLog(this);
      // Repeated fields are handed over first; the scalar step runs only when some bit is still
      // set, and with no bits the result keeps its default path.
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(
        io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
            result) {
      // Plain-list mode: when the builder owns an ArrayList it is wrapped as unmodifiable and the
      // ownership bit is cleared, so the next builder edit copies it first. Example: add A, build
      // message M, add B; the builder copies to a new list [A, B] and M still holds [A].
      if (localAddressRangeBuilder_ == null) {
        if (((bitField0_ & 0x00000002) != 0)) {
          localAddressRange_ = java.util.Collections.unmodifiableList(localAddressRange_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.localAddressRange_ = localAddressRange_;
      } else {
        // Field-builder mode: RepeatedFieldBuilderV3.build produces the list from the current
        // element builders.
        result.localAddressRange_ = localAddressRangeBuilder_.build();
      }
      if (remoteAddressRangeBuilder_ == null) {
        if (((bitField0_ & 0x00000004) != 0)) {
          remoteAddressRange_ = java.util.Collections.unmodifiableList(remoteAddressRange_);
          bitField0_ = (bitField0_ & ~0x00000004);
        }
        result.remoteAddressRange_ = remoteAddressRange_;
      } else {
        result.remoteAddressRange_ = remoteAddressRangeBuilder_.build();
      }
    }

    private void buildPartial0(
        io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
            result) {
      // Reads the bits once; only bit 0x1, path set, matters here, and an unset path leaves the
      // result at its initializer value.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.path_ = path_;
      }
    }

    @Override
    public Builder mergeFrom(com.google.protobuf.Message other) {
      // Messages of this exact class take the typed merge below; any other message goes through
      // the superclass's generic descriptor-based merge.
      if (other
          instanceof
          io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog) {
        return mergeFrom(
            (io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3
                    .TlsKeyLog)
                other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(
        io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
            other) {
      // Identity check against the default instance makes merging an empty message a cheap no-op.
      if (other
          ==
          io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
              .getDefaultInstance()) return this;
      // Only a non-empty path overwrites, so merging can never reset this builder's path back to
      // empty; the raw String or ByteString is copied without conversion.
      if (!other.getPath().isEmpty()) {
        path_ = other.path_;
        bitField0_ |= 0x00000001;
        onChanged();
      }
      // When this builder's list is empty it simply shares the other message's list and clears
      // ownership, deferring any copy to the next edit; otherwise it copies into an owned
      // ArrayList and appends. Example: [A] merged with [B, C] gives [A, B, C].
      if (localAddressRangeBuilder_ == null) {
        if (!other.localAddressRange_.isEmpty()) {
          if (localAddressRange_.isEmpty()) {
            localAddressRange_ = other.localAddressRange_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureLocalAddressRangeIsMutable();
            localAddressRange_.addAll(other.localAddressRange_);
          }
          onChanged();
        }
      } else {
        // In field-builder mode an empty field builder is discarded and the other list adopted
        // directly, with a new field builder created only when alwaysUseFieldBuilders is set; a
        // non-empty field builder gets the messages appended.
        if (!other.localAddressRange_.isEmpty()) {
          if (localAddressRangeBuilder_.isEmpty()) {
            localAddressRangeBuilder_.dispose();
            localAddressRangeBuilder_ = null;
            localAddressRange_ = other.localAddressRange_;
            bitField0_ = (bitField0_ & ~0x00000002);
            localAddressRangeBuilder_ =
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                    ? getLocalAddressRangeFieldBuilder()
                    : null;
          } else {
            localAddressRangeBuilder_.addAllMessages(other.localAddressRange_);
          }
        }
      }
      // Same merge rules as the local list, using ownership bit 0x4.
      if (remoteAddressRangeBuilder_ == null) {
        if (!other.remoteAddressRange_.isEmpty()) {
          if (remoteAddressRange_.isEmpty()) {
            remoteAddressRange_ = other.remoteAddressRange_;
            bitField0_ = (bitField0_ & ~0x00000004);
          } else {
            ensureRemoteAddressRangeIsMutable();
            remoteAddressRange_.addAll(other.remoteAddressRange_);
          }
          onChanged();
        }
      } else {
        if (!other.remoteAddressRange_.isEmpty()) {
          if (remoteAddressRangeBuilder_.isEmpty()) {
            remoteAddressRangeBuilder_.dispose();
            remoteAddressRangeBuilder_ = null;
            remoteAddressRange_ = other.remoteAddressRange_;
            bitField0_ = (bitField0_ & ~0x00000004);
            remoteAddressRangeBuilder_ =
                com.google.protobuf.GeneratedMessageV3.alwaysUseFieldBuilders
                    ? getRemoteAddressRangeFieldBuilder()
                    : null;
          } else {
            remoteAddressRangeBuilder_.addAllMessages(other.remoteAddressRange_);
          }
        }
      }
      // Unknown fields from the other message are merged in, and onChanged runs even when nothing
      // above changed.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // Matches the message: no field is checked, so a builder is always reported as initialized.
      return true;
    }

    @Override
    public Builder mergeFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // readTag returns 0 at end of input or at the current length limit, which ends the loop
          // through case 0.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10:
              {
                // readStringRequireUtf8 rejects invalid UTF-8 with InvalidProtocolBufferException;
                // if field 1 occurs more than once, the last value wins.
                path_ = input.readStringRequireUtf8();
                bitField0_ |= 0x00000001;
                break;
              } // case 10
            case 18:
              {
                // Each tag 18 record is parsed as a full CidrRange and appended, so repeated
                // occurrences accumulate in wire order.
                io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange m =
                    input.readMessage(
                        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.parser(),
                        extensionRegistry);
                if (localAddressRangeBuilder_ == null) {
                  ensureLocalAddressRangeIsMutable();
                  localAddressRange_.add(m);
                } else {
                  localAddressRangeBuilder_.addMessage(m);
                }
                break;
              } // case 18
            case 26:
              {
                io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange m =
                    input.readMessage(
                        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.parser(),
                        extensionRegistry);
                if (remoteAddressRangeBuilder_ == null) {
                  ensureRemoteAddressRangeIsMutable();
                  remoteAddressRange_.add(m);
                } else {
                  remoteAddressRangeBuilder_.addMessage(m);
                }
                break;
              } // case 26
            default:
              {
                // Unrecognized tags are stored as unknown fields and written back by writeTo; a
                // false return means an end-group tag, which ends this message.
                if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                  done = true; // was an endgroup tag
                }
                break;
              } // default:
          } // switch (tag)
        } // while (!done)
      } catch (com.google.protobuf.InvalidProtocolBufferException e) {
        // If the exception wraps an underlying IOException, that IOException is rethrown instead,
        // so stream failures keep their original type.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails partway, so parent builders learn of the fields already
        // read, which stay in this builder.
        onChanged();
      } // finally
      return this;
    }

    /**
     * Bit 0x1 means path was set; bit 0x2 and bit 0x4 mean localAddressRange_ and
     * remoteAddressRange_ are ArrayLists this builder owns and may mutate in place.
     */
    private int bitField0_;

    /**
     * Starts empty and holds either a String or a ByteString, converted lazily by the two getters
     * below.
     */
    private Object path_ = "";

    /**
     * @return The path.
     */
    public String getPath() {
      // Same lazy conversion as the message's getPath: bytes are decoded once and the String
      // cached back into path_.
      Object ref = path_;
      if (!(ref instanceof String)) {
        com.google.protobuf.ByteString bs = (com.google.protobuf.ByteString) ref;
        String s = bs.toStringUtf8();
        path_ = s;
        return s;
      } else {
        return (String) ref;
      }
    }

    /**
     * @return The bytes for path.
     */
    public com.google.protobuf.ByteString getPathBytes() {
      Object ref = path_;
      if (ref instanceof String) {
        com.google.protobuf.ByteString b =
            com.google.protobuf.ByteString.copyFromUtf8((String) ref);
        path_ = b;
        return b;
      } else {
        return (com.google.protobuf.ByteString) ref;
      }
    }

    /**
     * @param value The path to set.
     * @return This builder for chaining.
     */
    public Builder setPath(String value) {
      // Null is rejected; setting the presence bit makes buildPartial0 copy the value into the
      // built message.
      if (value == null) {
        throw new NullPointerException();
      }
      path_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * @return This builder for chaining.
     */
    public Builder clearPath() {
      // Restores the default instance's path and clears the presence bit, so buildPartial leaves
      // the result's path at its default.
      path_ = getDefaultInstance().getPath();
      bitField0_ = (bitField0_ & ~0x00000001);
      onChanged();
      return this;
    }

    /**
     * @param value The bytes for path to set.
     * @return This builder for chaining.
     */
    public Builder setPathBytes(com.google.protobuf.ByteString value) {
      if (value == null) {
        throw new NullPointerException();
      }
      // Bytes that are not valid UTF-8 are rejected here, so getPath can later decode them without
      // loss.
      checkByteStringIsUtf8(value);
      path_ = value;
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }

    /**
     * Starts as the shared immutable empty list and becomes a private ArrayList only on the first
     * mutating call.
     */
    private java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange>
        localAddressRange_ = java.util.Collections.emptyList();

    private void ensureLocalAddressRangeIsMutable() {
      // Copy-on-write: without bit 0x2 the list may be the shared empty list, another message's
      // list, or one already handed to a built message, so it is copied before the bit is set.
      // Once owned, later edits mutate in place.
      if (!((bitField0_ & 0x00000002) != 0)) {
        localAddressRange_ =
            new java.util.ArrayList<
                io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange>(
                localAddressRange_);
        bitField0_ |= 0x00000002;
      }
    }

    /**
     * Null until a nested builder accessor is called; once set, localAddressRange_ is null and
     * every operation has to go through this field builder.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange,
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder,
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder>
        localAddressRangeBuilder_;

    public java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange>
        getLocalAddressRangeList() {
      if (localAddressRangeBuilder_ == null) {
        // A read-only view, so callers cannot bypass ensureLocalAddressRangeIsMutable and alter a
        // list that may be shared.
        return java.util.Collections.unmodifiableList(localAddressRange_);
      } else {
        return localAddressRangeBuilder_.getMessageList();
      }
    }

    public int getLocalAddressRangeCount() {
      if (localAddressRangeBuilder_ == null) {
        return localAddressRange_.size();
      } else {
        return localAddressRangeBuilder_.getCount();
      }
    }

    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange getLocalAddressRange(
        int index) {
      if (localAddressRangeBuilder_ == null) {
        return localAddressRange_.get(index);
      } else {
        return localAddressRangeBuilder_.getMessage(index);
      }
    }

    public Builder setLocalAddressRange(
        int index,
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange value) {
      if (localAddressRangeBuilder_ == null) {
        // The null check applies in plain-list mode; in field-builder mode the value is passed to
        // RepeatedFieldBuilderV3 without a check here.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLocalAddressRangeIsMutable();
        localAddressRange_.set(index, value);
        onChanged();
      } else {
        localAddressRangeBuilder_.setMessage(index, value);
      }
      return this;
    }

    public Builder setLocalAddressRange(
        int index,
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder builderForValue) {
      if (localAddressRangeBuilder_ == null) {
        ensureLocalAddressRangeIsMutable();
        // builderForValue.build() takes a snapshot, so later edits to builderForValue do not reach
        // the stored element.
        localAddressRange_.set(index, builderForValue.build());
        onChanged();
      } else {
        localAddressRangeBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addLocalAddressRange(
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange value) {
      if (localAddressRangeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLocalAddressRangeIsMutable();
        localAddressRange_.add(value);
        onChanged();
      } else {
        localAddressRangeBuilder_.addMessage(value);
      }
      return this;
    }

    public Builder addLocalAddressRange(
        int index,
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange value) {
      if (localAddressRangeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureLocalAddressRangeIsMutable();
        localAddressRange_.add(index, value);
        onChanged();
      } else {
        localAddressRangeBuilder_.addMessage(index, value);
      }
      return this;
    }

    public Builder addLocalAddressRange(
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder builderForValue) {
      if (localAddressRangeBuilder_ == null) {
        ensureLocalAddressRangeIsMutable();
        localAddressRange_.add(builderForValue.build());
        onChanged();
      } else {
        localAddressRangeBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addLocalAddressRange(
        int index,
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder builderForValue) {
      if (localAddressRangeBuilder_ == null) {
        ensureLocalAddressRangeIsMutable();
        localAddressRange_.add(index, builderForValue.build());
        onChanged();
      } else {
        localAddressRangeBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addAllLocalAddressRange(
        Iterable<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange> values) {
      if (localAddressRangeBuilder_ == null) {
        ensureLocalAddressRangeIsMutable();
        // Copies every element of values into the owned list, leaving null handling to the library
        // helper.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(values, localAddressRange_);
        onChanged();
      } else {
        localAddressRangeBuilder_.addAllMessages(values);
      }
      return this;
    }

    public Builder clearLocalAddressRange() {
      if (localAddressRangeBuilder_ == null) {
        // Resets to the shared empty list and drops ownership, so no copy is made until the next
        // edit.
        localAddressRange_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        localAddressRangeBuilder_.clear();
      }
      return this;
    }

    public Builder removeLocalAddressRange(int index) {
      if (localAddressRangeBuilder_ == null) {
        ensureLocalAddressRangeIsMutable();
        // Later elements shift left by one; an index outside the list throws
        // IndexOutOfBoundsException.
        localAddressRange_.remove(index);
        onChanged();
      } else {
        localAddressRangeBuilder_.remove(index);
      }
      return this;
    }

    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder
        getLocalAddressRangeBuilder(int index) {
      // Switches this field into field-builder mode for the rest of the builder's life; edits made
      // through the returned builder appear in the next built message.
      return getLocalAddressRangeFieldBuilder().getBuilder(index);
    }

    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder
        getLocalAddressRangeOrBuilder(int index) {
      if (localAddressRangeBuilder_ == null) {
        return localAddressRange_.get(index);
      } else {
        return localAddressRangeBuilder_.getMessageOrBuilder(index);
      }
    }

    public java.util.List<
            ? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder>
        getLocalAddressRangeOrBuilderList() {
      if (localAddressRangeBuilder_ != null) {
        return localAddressRangeBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(localAddressRange_);
      }
    }

    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder
        addLocalAddressRangeBuilder() {
      // Appends a default CidrRange and returns its builder, so the caller fills the new element
      // in place.
      return getLocalAddressRangeFieldBuilder()
          .addBuilder(
              io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.getDefaultInstance());
    }

    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder
        addLocalAddressRangeBuilder(int index) {
      return getLocalAddressRangeFieldBuilder()
          .addBuilder(
              index,
              io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.getDefaultInstance());
    }

    public java.util.List<
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder>
        getLocalAddressRangeBuilderList() {
      return getLocalAddressRangeFieldBuilder().getBuilderList();
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange,
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder,
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder>
        getLocalAddressRangeFieldBuilder() {
      // Created lazily from the current list together with the ownership bit, so
      // RepeatedFieldBuilderV3 knows whether it must copy before mutating; getParentForChildren
      // routes nested edits into onChanged. The plain list is then nulled because the field
      // builder now holds the data.
      if (localAddressRangeBuilder_ == null) {
        localAddressRangeBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilderV3<
                io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange,
                io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder,
                io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder>(
                localAddressRange_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        localAddressRange_ = null;
      }
      return localAddressRangeBuilder_;
    }

    /**
     * Same lifecycle as localAddressRange_, with ownership tracked by bit 0x4.
     */
    private java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange>
        remoteAddressRange_ = java.util.Collections.emptyList();

    private void ensureRemoteAddressRangeIsMutable() {
      // Copy-on-write for the remote list: copies into a new ArrayList unless bit 0x4 shows it is
      // already owned, then sets the bit.
      if (!((bitField0_ & 0x00000004) != 0)) {
        remoteAddressRange_ =
            new java.util.ArrayList<
                io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange>(
                remoteAddressRange_);
        bitField0_ |= 0x00000004;
      }
    }

    /**
     * Null until a remote nested builder is requested; once set, remoteAddressRange_ is null.
     */
    private com.google.protobuf.RepeatedFieldBuilderV3<
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange,
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder,
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder>
        remoteAddressRangeBuilder_;

    public java.util.List<io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange>
        getRemoteAddressRangeList() {
      if (remoteAddressRangeBuilder_ == null) {
        // Read-only view for the same reason as the local list getter.
        return java.util.Collections.unmodifiableList(remoteAddressRange_);
      } else {
        return remoteAddressRangeBuilder_.getMessageList();
      }
    }

    public int getRemoteAddressRangeCount() {
      if (remoteAddressRangeBuilder_ == null) {
        return remoteAddressRange_.size();
      } else {
        return remoteAddressRangeBuilder_.getCount();
      }
    }

    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange getRemoteAddressRange(
        int index) {
      if (remoteAddressRangeBuilder_ == null) {
        return remoteAddressRange_.get(index);
      } else {
        return remoteAddressRangeBuilder_.getMessage(index);
      }
    }

    public Builder setRemoteAddressRange(
        int index,
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange value) {
      if (remoteAddressRangeBuilder_ == null) {
        // Null is rejected only in plain-list mode, as in the local setters.
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRemoteAddressRangeIsMutable();
        remoteAddressRange_.set(index, value);
        onChanged();
      } else {
        remoteAddressRangeBuilder_.setMessage(index, value);
      }
      return this;
    }

    public Builder setRemoteAddressRange(
        int index,
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder builderForValue) {
      if (remoteAddressRangeBuilder_ == null) {
        ensureRemoteAddressRangeIsMutable();
        remoteAddressRange_.set(index, builderForValue.build());
        onChanged();
      } else {
        remoteAddressRangeBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addRemoteAddressRange(
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange value) {
      if (remoteAddressRangeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRemoteAddressRangeIsMutable();
        remoteAddressRange_.add(value);
        onChanged();
      } else {
        remoteAddressRangeBuilder_.addMessage(value);
      }
      return this;
    }

    public Builder addRemoteAddressRange(
        int index,
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange value) {
      if (remoteAddressRangeBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureRemoteAddressRangeIsMutable();
        remoteAddressRange_.add(index, value);
        onChanged();
      } else {
        remoteAddressRangeBuilder_.addMessage(index, value);
      }
      return this;
    }

    public Builder addRemoteAddressRange(
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder builderForValue) {
      if (remoteAddressRangeBuilder_ == null) {
        ensureRemoteAddressRangeIsMutable();
        remoteAddressRange_.add(builderForValue.build());
        onChanged();
      } else {
        remoteAddressRangeBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }

    public Builder addRemoteAddressRange(
        int index,
        io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder builderForValue) {
      if (remoteAddressRangeBuilder_ == null) {
        ensureRemoteAddressRangeIsMutable();
        remoteAddressRange_.add(index, builderForValue.build());
        onChanged();
      } else {
        remoteAddressRangeBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }

    public Builder addAllRemoteAddressRange(
        Iterable<? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange>
            values) {
      if (remoteAddressRangeBuilder_ == null) {
        ensureRemoteAddressRangeIsMutable();
        // Appends every element into the owned remote list through the library helper.
        com.google.protobuf.AbstractMessageLite.Builder.addAll(values, remoteAddressRange_);
        onChanged();
      } else {
        remoteAddressRangeBuilder_.addAllMessages(values);
      }
      return this;
    }

    public Builder clearRemoteAddressRange() {
      if (remoteAddressRangeBuilder_ == null) {
        // Resets to the shared empty list and clears bit 0x4 without copying.
        remoteAddressRange_ = java.util.Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000004);
        onChanged();
      } else {
        remoteAddressRangeBuilder_.clear();
      }
      return this;
    }

    public Builder removeRemoteAddressRange(int index) {
      if (remoteAddressRangeBuilder_ == null) {
        ensureRemoteAddressRangeIsMutable();
        remoteAddressRange_.remove(index);
        onChanged();
      } else {
        remoteAddressRangeBuilder_.remove(index);
      }
      return this;
    }

    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder
        getRemoteAddressRangeBuilder(int index) {
      // Switches the remote field into field-builder mode permanently, as
      // getLocalAddressRangeBuilder does for the local field.
      return getRemoteAddressRangeFieldBuilder().getBuilder(index);
    }

    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder
        getRemoteAddressRangeOrBuilder(int index) {
      if (remoteAddressRangeBuilder_ == null) {
        return remoteAddressRange_.get(index);
      } else {
        return remoteAddressRangeBuilder_.getMessageOrBuilder(index);
      }
    }

    public java.util.List<
            ? extends io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder>
        getRemoteAddressRangeOrBuilderList() {
      if (remoteAddressRangeBuilder_ != null) {
        return remoteAddressRangeBuilder_.getMessageOrBuilderList();
      } else {
        return java.util.Collections.unmodifiableList(remoteAddressRange_);
      }
    }

    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder
        addRemoteAddressRangeBuilder() {
      return getRemoteAddressRangeFieldBuilder()
          .addBuilder(
              io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.getDefaultInstance());
    }

    public io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder
        addRemoteAddressRangeBuilder(int index) {
      return getRemoteAddressRangeFieldBuilder()
          .addBuilder(
              index,
              io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.getDefaultInstance());
    }

    public java.util.List<
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder>
        getRemoteAddressRangeBuilderList() {
      return getRemoteAddressRangeFieldBuilder().getBuilderList();
    }

    private com.google.protobuf.RepeatedFieldBuilderV3<
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange,
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder,
            io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder>
        getRemoteAddressRangeFieldBuilder() {
      // Lazy creation mirroring the local field builder: passes the current list with its
      // ownership bit 0x4, then nulls the plain list.
      if (remoteAddressRangeBuilder_ == null) {
        remoteAddressRangeBuilder_ =
            new com.google.protobuf.RepeatedFieldBuilderV3<
                io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange,
                io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRange.Builder,
                io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.CidrRangeOrBuilder>(
                remoteAddressRange_,
                ((bitField0_ & 0x00000004) != 0),
                getParentForChildren(),
                isClean());
        remoteAddressRange_ = null;
      }
      return remoteAddressRangeBuilder_;
    }

    @Override
    public final Builder setUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      // Overridden only to narrow the return type to this Builder for chaining; behavior is the
      // superclass's.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final com.google.protobuf.UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }
  }

  private static final
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      DEFAULT_INSTANCE;

  static {
    // Built once with the no-arg constructor, so all fields hold their defaults; it backs
    // newBuilder, toBuilder's fast path and the identity check in mergeFrom.
    DEFAULT_INSTANCE =
        new io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3
            .TlsKeyLog();
  }

  public static
      io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final com.google.protobuf.Parser<TlsKeyLog> PARSER =
      new com.google.protobuf.AbstractParser<TlsKeyLog>() {
        @Override
        public TlsKeyLog parsePartialFrom(
            com.google.protobuf.CodedInputStream input,
            com.google.protobuf.ExtensionRegistryLite extensionRegistry)
            throws com.google.protobuf.InvalidProtocolBufferException {
          // Each parse uses a fresh builder; on any failure the fields read before the error are
          // attached to the thrown InvalidProtocolBufferException through buildPartial.
          Builder builder = newBuilder();
          try {
            builder.mergeFrom(input, extensionRegistry);
          } catch (com.google.protobuf.InvalidProtocolBufferException e) {
            throw e.setUnfinishedMessage(builder.buildPartial());
          } catch (com.google.protobuf.UninitializedMessageException e) {
            throw e.asInvalidProtocolBufferException()
                .setUnfinishedMessage(builder.buildPartial());
          } catch (java.io.IOException e) {
            // A plain IOException is wrapped so parsePartialFrom only throws
            // InvalidProtocolBufferException, as the Parser contract declares.
            throw new com.google.protobuf.InvalidProtocolBufferException(e)
                .setUnfinishedMessage(builder.buildPartial());
          }
          // buildPartial skips the initialization check, which would pass anyway since
          // isInitialized always returns true.
          return builder.buildPartial();
        }
      };

  public static com.google.protobuf.Parser<TlsKeyLog> parser() {
    // Exposes the shared parser so enclosing messages can read this type as a nested record, as
    // this class does with CidrRange.parser().
    return PARSER;
  }

  @Override
  public com.google.protobuf.Parser<TlsKeyLog> getParserForType() {
    return PARSER;
  }

  @Override
  public io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.transport_sockets.tls.v3.TlsKeyLog
      getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }
}
