/*
 * Holds an immutable protobuf message with an optional StringMatcher under field 1 and an ordered
 * list of StructMatcher under field 2, together with a mutable Builder that assembles it. Data
 * enters in one of two ways: through the Builder's setters and adders, or through PARSER, which
 * feeds a CodedInputStream tag by tag into Builder.mergeFrom and then calls buildPartial.
 * buildPartial hands the builder's matcher and list to a new message, which serializes them in
 * writeTo and caches their encoded size in getSerializedSize. The Builder uses bitField0_ to
 * record whether the node id is set and whether it owns its list. It switches lazily from plain
 * fields to nested field builders the first time a caller asks for a sub-builder.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.AbstractParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageV3;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.Parser;
import com.google.protobuf.RepeatedFieldBuilderV3;
import com.google.protobuf.SingleFieldBuilderV3;
import com.google.protobuf.UninitializedMessageException;
import com.google.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 *
 *
 * <pre>
 * Specifies the way to match a Node.
 * </pre>
 *
 * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.NodeMatcher}
 */
public final class NodeMatcher extends GeneratedMessageV3 implements
    // @@protoc_insertion_point(message_implements:io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.NodeMatcher)
    NodeMatcherOrBuilder {
  private static final long serialVersionUID = 0L;

  // Use NodeMatcher.newBuilder() to construct.
  private NodeMatcher(GeneratedMessageV3.Builder<?> builder) {
    // The message's own fields stay at their Java defaults here; Builder.buildPartial assigns
    // nodeId_ and nodeMetadatas_ right after this constructor returns.
    super(builder);
  }

  private NodeMatcher() {
    // Starting with an empty list rather than null lets getNodeMetadatasCount, writeTo,
    // getSerializedSize and equals iterate without null checks; this constructor backs
    // DEFAULT_INSTANCE.
    nodeMetadatas_ = Collections.emptyList();
  }

  @Override
  @SuppressWarnings({"unused"})
  protected Object newInstance(
      UnusedPrivateParameter unused) {
    // The protobuf runtime calls this to get a fresh empty instance of the type.
    return new NodeMatcher();
  }

  public static final Descriptors.Descriptor
      getDescriptor() {
    return NodeProto.internal_static_envoy_type_matcher_v3_NodeMatcher_descriptor;
  }

  @Override
  protected FieldAccessorTable
      internalGetFieldAccessorTable() {
    // Binds the reflective field accessors to this class and its Builder on first use; later calls
    // return the already initialized table.
    return NodeProto.internal_static_envoy_type_matcher_v3_NodeMatcher_fieldAccessorTable
        .ensureFieldAccessorsInitialized(
            NodeMatcher.class, NodeMatcher.Builder.class);
  }

  public static final int NODE_ID_FIELD_NUMBER = 1;
  /**
   * Presence of the node id is tracked by null alone on the message: null means the field was
   * never set.
   */
  private StringMatcher nodeId_;
  /**
   *
   *
   * <pre>
   * Specifies match criteria on the node id.
   * </pre>
   *
   * <code>.envoy.type.matcher.v3.StringMatcher node_id = 1;</code>
   * @return Whether the nodeId field is set.
   */
  @Override
  public boolean hasNodeId() {
    return nodeId_ != null;
  }
  /**
   *
   *
   * <pre>
   * Specifies match criteria on the node id.
   * </pre>
   *
   * <code>.envoy.type.matcher.v3.StringMatcher node_id = 1;</code>
   * @return The nodeId.
   */
  @Override
  public StringMatcher getNodeId() {
    // Never returns null: an unset field yields the default StringMatcher, so hasNodeId is the
    // only way to tell unset from explicitly set to the default.
    return nodeId_ == null ? StringMatcher.getDefaultInstance() : nodeId_;
  }
  /**
   *
   *
   * <pre>
   * Specifies match criteria on the node id.
   * </pre>
   *
   * <code>.envoy.type.matcher.v3.StringMatcher node_id = 1;</code>
   */
  @Override
  public StringMatcherOrBuilder getNodeIdOrBuilder() {
    return nodeId_ == null ? StringMatcher.getDefaultInstance() : nodeId_;
  }

  public static final int NODE_METADATAS_FIELD_NUMBER = 2;
  /**
   * After build this holds either the empty list, a list adopted from another message, an
   * unmodifiable wrapper made in buildPartialRepeatedFields, or the list built by the repeated
   * field builder.
   */
  @SuppressWarnings("serial")
  private List<StructMatcher> nodeMetadatas_;
  /**
   *
   *
   * <pre>
   * Specifies match criteria on the node metadata.
   * </pre>
   *
   * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
   */
  @Override
  public List<StructMatcher> getNodeMetadatasList() {
    // Returns the stored list itself without copying; every path that fills it in
    // Builder.buildPartial supplies a list the builder will not mutate afterwards.
    return nodeMetadatas_;
  }
  /**
   *
   *
   * <pre>
   * Specifies match criteria on the node metadata.
   * </pre>
   *
   * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
   */
  @Override
  public List<? extends StructMatcherOrBuilder>
      getNodeMetadatasOrBuilderList() {
    return nodeMetadatas_;
  }
  /**
   *
   *
   * <pre>
   * Specifies match criteria on the node metadata.
   * </pre>
   *
   * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
   */
  @Override
  public int getNodeMetadatasCount() {
    return nodeMetadatas_.size();
  }
  /**
   *
   *
   * <pre>
   * Specifies match criteria on the node metadata.
   * </pre>
   *
   * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
   */
  @Override
  public StructMatcher getNodeMetadatas(int index) {
    // Throws IndexOutOfBoundsException unless index lies in 0 to getNodeMetadatasCount() minus
    // one.
    return nodeMetadatas_.get(index);
  }
  /**
   *
   *
   * <pre>
   * Specifies match criteria on the node metadata.
   * </pre>
   *
   * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
   */
  @Override
  public StructMatcherOrBuilder getNodeMetadatasOrBuilder(
      int index) {
    return nodeMetadatas_.get(index);
  }

  /**
   * Tri-state cache: -1 means not yet computed, 1 means initialized, 0 means not initialized.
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

    // The message declares no required fields, so the check always succeeds and is cached as 1 on
    // first call.
    memoizedIsInitialized = 1;
    return true;
  }

  @Override
  public void writeTo(CodedOutputStream output) throws IOException {
    // An absent node id writes nothing. Each metadata entry is then written as its own
    // length-delimited record with field number 2, in list order, and unknown fields go last so
    // that re-parsing keeps them.
    if (nodeId_ != null) {
      output.writeMessage(1, getNodeId());
    }
    for (int i = 0; i < nodeMetadatas_.size(); i++) {
      output.writeMessage(2, nodeMetadatas_.get(i));
    }
    getUnknownFields().writeTo(output);
  }

  @Override
  public int getSerializedSize() {
    // -1 means not yet computed; caching is sound because a built message never changes.
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (nodeId_ != null) {
      // computeMessageSize counts the tag, the length varint and the body. For example, a node id
      // whose body is 5 bytes costs 1 + 1 + 5 = 7 bytes.
      size += CodedOutputStream.computeMessageSize(1, getNodeId());
    }
    for (int i = 0; i < nodeMetadatas_.size(); i++) {
      size += CodedOutputStream.computeMessageSize(2, nodeMetadatas_.get(i));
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
    if (!(obj instanceof NodeMatcher)) {
      // A non-NodeMatcher argument falls back to the generic message comparison in the superclass.
      return super.equals(obj);
    }
    NodeMatcher other = (NodeMatcher) obj;

    // Presence is compared first, so an unset node id and one set to the default StringMatcher
    // make the messages unequal, even though getNodeId returns equal values for both.
    if (hasNodeId() != other.hasNodeId()) {
      return false;
    }
    if (hasNodeId()) {
      if (!getNodeId()
          .equals(other.getNodeId())) {
        return false;
      }
    }
    // List equality is order-sensitive: the same matchers in a different order make the messages
    // unequal.
    if (!getNodeMetadatasList()
        .equals(other.getNodeMetadatasList())) {
      return false;
    }
    if (!getUnknownFields().equals(other.getUnknownFields())) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // 0 means not yet computed, so a hash that really works out to 0 is simply recomputed on each
    // call, which is still correct.
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    // Field numbers and values are mixed in only for present fields, which keeps the hash
    // consistent with equals. For example, with neither field set and no unknown fields, the hash
    // is 29 * (19 * 41 + descriptor hash) + the hash of the empty unknown-field set.
    int hash = 41;
    hash = (19 * hash) + getDescriptor().hashCode();
    if (hasNodeId()) {
      hash = (37 * hash) + NODE_ID_FIELD_NUMBER;
      hash = (53 * hash) + getNodeId().hashCode();
    }
    if (getNodeMetadatasCount() > 0) {
      hash = (37 * hash) + NODE_METADATAS_FIELD_NUMBER;
      hash = (53 * hash) + getNodeMetadatasList().hashCode();
    }
    hash = (29 * hash) + getUnknownFields().hashCode();
    memoizedHashCode = hash;
    return hash;
  }

  public static NodeMatcher parseFrom(
      java.nio.ByteBuffer data)
      throws InvalidProtocolBufferException {
    // All parseFrom overloads delegate to PARSER. The byte-based forms throw
    // InvalidProtocolBufferException, while the stream forms go through parseWithIOException so
    // that plain I/O failures surface as IOException.
    return PARSER.parseFrom(data);
  }
  public static NodeMatcher parseFrom(
      java.nio.ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static NodeMatcher parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static NodeMatcher parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static NodeMatcher parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data);
  }
  public static NodeMatcher parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return PARSER.parseFrom(data, extensionRegistry);
  }
  public static NodeMatcher parseFrom(java.io.InputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static NodeMatcher parseFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  public static NodeMatcher parseDelimitedFrom(java.io.InputStream input)
      throws IOException {
    // Reads a varint length prefix and then exactly that many bytes, which lets several messages
    // share one stream; per protobuf's contract, null comes back when the stream is already at its
    // end.
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input);
  }

  public static NodeMatcher parseDelimitedFrom(
      java.io.InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseDelimitedWithIOException(PARSER, input, extensionRegistry);
  }
  public static NodeMatcher parseFrom(
      CodedInputStream input)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input);
  }
  public static NodeMatcher parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageV3.parseWithIOException(PARSER, input, extensionRegistry);
  }

  @Override
  public Builder newBuilderForType() {
    return newBuilder();
  }
  public static Builder newBuilder() {
    // toBuilder on DEFAULT_INSTANCE takes the cheap path and returns an empty Builder without
    // merging anything.
    return DEFAULT_INSTANCE.toBuilder();
  }
  public static Builder newBuilder(NodeMatcher prototype) {
    // Copies the prototype's set fields and unknown fields into a fresh builder by merging; an
    // unset node id stays unset.
    return DEFAULT_INSTANCE.toBuilder().mergeFrom(prototype);
  }
  @Override
  public Builder toBuilder() {
    // The identity check skips a pointless merge of the empty default instance.
    return this == DEFAULT_INSTANCE
        ? new Builder() : new Builder().mergeFrom(this);
  }

  @Override
  protected Builder newBuilderForType(
      BuilderParent parent) {
    // A builder with a parent is used when this message is edited as a nested field of another
    // builder; its onChanged calls notify that parent.
    Builder builder = new Builder(parent);
    return builder;
  }
  /**
   *
   *
   * <pre>
   * Specifies the way to match a Node.
   * </pre>
   *
   * Protobuf type {@code io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.NodeMatcher}
   */
  public static final class Builder extends
      GeneratedMessageV3.Builder<Builder> implements
      // @@protoc_insertion_point(builder_implements:io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.NodeMatcher)
      NodeMatcherOrBuilder {
    /**
     * The Builder keeps each field in one of two forms: a plain value, or a nested field builder
     * that is created on demand. Every accessor below branches on which form is currently active.
     */
    public static final Descriptors.Descriptor
        getDescriptor() {
      return NodeProto.internal_static_envoy_type_matcher_v3_NodeMatcher_descriptor;
    }

    @Override
    protected FieldAccessorTable
        internalGetFieldAccessorTable() {
      return NodeProto.internal_static_envoy_type_matcher_v3_NodeMatcher_fieldAccessorTable
          .ensureFieldAccessorsInitialized(
              NodeMatcher.class, NodeMatcher.Builder.class);
    }

    /**
     * Starts with no node id, the shared empty list and all bits of bitField0_ clear.
     */
    private Builder() {

    }

    private Builder(
        BuilderParent parent) {
      super(parent);
    }

    @Override
    public Builder clear() {
      // Any node id field builder is disposed and dropped, so later setters use the plain field
      // again; an existing repeated field builder is kept but emptied, and nodeMetadatas_ becomes
      // null because that builder now holds the list.
      super.clear();
      bitField0_ = 0;
      nodeId_ = null;
      if (nodeIdBuilder_ != null) {
        nodeIdBuilder_.dispose();
        nodeIdBuilder_ = null;
      }
      if (nodeMetadatasBuilder_ == null) {
        nodeMetadatas_ = Collections.emptyList();
      } else {
        nodeMetadatas_ = null;
        nodeMetadatasBuilder_.clear();
      }
      bitField0_ = (bitField0_ & ~0x00000002);
      return this;
    }

    @Override
    public Descriptors.Descriptor
        getDescriptorForType() {
      return NodeProto.internal_static_envoy_type_matcher_v3_NodeMatcher_descriptor;
    }

    @Override
    public NodeMatcher getDefaultInstanceForType() {
      return NodeMatcher.getDefaultInstance();
    }

    @Override
    public NodeMatcher build() {
      // build throws UninitializedMessageException when the result is not initialized; since
      // isInitialized always returns true here, it never throws for that reason.
      NodeMatcher result = buildPartial();
      if (!result.isInitialized()) {
        throw newUninitializedMessageException(result);
      }
      return result;
    }

    @Override
    public NodeMatcher buildPartial() {
      // Repeated fields are always transferred, while the singular field is copied only when some
      // bit is set. The builder remains usable after this call.
      NodeMatcher result = new NodeMatcher(this);
      buildPartialRepeatedFields(result);
      if (bitField0_ != 0) {
        buildPartial0(result);
      }
      onBuilt();
      return result;
    }

    private void buildPartialRepeatedFields(NodeMatcher result) {
      if (nodeMetadatasBuilder_ == null) {
        // When the builder owns a mutable ArrayList, it wraps the list as unmodifiable and clears
        // the ownership bit, so the message and builder share the same list. Any later edit
        // through the builder copies the list first via ensureNodeMetadatasIsMutable, which keeps
        // the built message unchanged.
        if (((bitField0_ & 0x00000002) != 0)) {
          nodeMetadatas_ = Collections.unmodifiableList(nodeMetadatas_);
          bitField0_ = (bitField0_ & ~0x00000002);
        }
        result.nodeMetadatas_ = nodeMetadatas_;
      } else {
        // In field-builder mode the repeated field builder produces the list for the message.
        result.nodeMetadatas_ = nodeMetadatasBuilder_.build();
      }
    }

    private void buildPartial0(NodeMatcher result) {
      // nodeId_ on the result is assigned only when bit 0x1 is set, so a cleared node id leaves
      // the message's field null and hasNodeId false.
      int from_bitField0_ = bitField0_;
      if (((from_bitField0_ & 0x00000001) != 0)) {
        result.nodeId_ = nodeIdBuilder_ == null
            ? nodeId_
            : nodeIdBuilder_.build();
      }
    }

    @Override
    public Builder mergeFrom(Message other) {
      if (other instanceof NodeMatcher) {
        // Messages of the same type take the typed merge below; any other message goes through the
        // reflective merge in the superclass.
        return mergeFrom((NodeMatcher)other);
      } else {
        super.mergeFrom(other);
        return this;
      }
    }

    public Builder mergeFrom(NodeMatcher other) {
      // Merging the default instance changes nothing, so it returns early without calling
      // onChanged.
      if (other == NodeMatcher.getDefaultInstance()) {
        return this;
      }
      if (other.hasNodeId()) {
        // The node id is merged field by field through mergeNodeId rather than replaced.
        mergeNodeId(other.getNodeId());
      }
      if (nodeMetadatasBuilder_ == null) {
        // Merging appends: a builder holding [a] merged with [b, c] ends up with [a, b, c]. If the
        // builder's own list is empty, it adopts the other message's list by reference with the
        // ownership bit clear, so nothing is copied until a later mutation forces a copy.
        if (!other.nodeMetadatas_.isEmpty()) {
          if (nodeMetadatas_.isEmpty()) {
            nodeMetadatas_ = other.nodeMetadatas_;
            bitField0_ = (bitField0_ & ~0x00000002);
          } else {
            ensureNodeMetadatasIsMutable();
            nodeMetadatas_.addAll(other.nodeMetadatas_);
          }
          onChanged();
        }
      } else {
        if (!other.nodeMetadatas_.isEmpty()) {
          // An empty repeated field builder is discarded in favour of adopting the other list
          // directly. It is recreated only when alwaysUseFieldBuilders is set; otherwise a
          // non-empty field builder simply appends the other messages.
          if (nodeMetadatasBuilder_.isEmpty()) {
            nodeMetadatasBuilder_.dispose();
            nodeMetadatasBuilder_ = null;
            nodeMetadatas_ = other.nodeMetadatas_;
            bitField0_ = (bitField0_ & ~0x00000002);
            nodeMetadatasBuilder_ =
              GeneratedMessageV3.alwaysUseFieldBuilders ?
                 getNodeMetadatasFieldBuilder() : null;
          } else {
            nodeMetadatasBuilder_.addAllMessages(other.nodeMetadatas_);
          }
        }
      }
      // Unknown fields from the other message are merged as well, so they survive the merge and
      // any later re-serialization.
      this.mergeUnknownFields(other.getUnknownFields());
      onChanged();
      return this;
    }

    @Override
    public final boolean isInitialized() {
      // Always true because the message declares no required fields.
      return true;
    }

    @Override
    public Builder mergeFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      if (extensionRegistry == null) {
        // A null registry is rejected up front, before any input is consumed.
        throw new NullPointerException();
      }
      try {
        boolean done = false;
        while (!done) {
          // A tag is (field number << 3) | wire type, and tag 0 marks the end of input. So 10 = (1
          // << 3) | 2 is field 1 length-delimited, and 18 = (2 << 3) | 2 is field 2
          // length-delimited.
          int tag = input.readTag();
          switch (tag) {
            case 0:
              done = true;
              break;
            case 10: {
              // Reading into the nested builder merges the new value with any earlier one, so
              // field 1 occurring twice in the input combines the two values. This also switches
              // the node id into field-builder mode.
              input.readMessage(
                  getNodeIdFieldBuilder().getBuilder(),
                  extensionRegistry);
              bitField0_ |= 0x00000001;
              break;
            } // case 10
            case 18: {
              // Each field 2 record is parsed as a complete StructMatcher and appended, which
              // keeps the wire order of the entries.
              StructMatcher m =
                  input.readMessage(
                      StructMatcher.parser(),
                      extensionRegistry);
              if (nodeMetadatasBuilder_ == null) {
                ensureNodeMetadatasIsMutable();
                nodeMetadatas_.add(m);
              } else {
                nodeMetadatasBuilder_.addMessage(m);
              }
              break;
            } // case 18
            default: {
              // Any other tag, including fields 1 and 2 with an unexpected wire type, is kept as
              // an unknown field; parseUnknownField returns false on an end-group tag, which ends
              // this message.
              if (!super.parseUnknownField(input, extensionRegistry, tag)) {
                done = true; // was an endgroup tag
              }
              break;
            } // default:
          } // switch (tag)
        } // while (!done)
      } catch (InvalidProtocolBufferException e) {
        // If the protobuf exception only wraps an underlying IOException, that original exception
        // is rethrown instead.
        throw e.unwrapIOException();
      } finally {
        // onChanged runs in finally because fields may already have changed when parsing fails
        // partway, and parent builders must still be notified.
        onChanged();
      } // finally
      return this;
    }
    /**
     * Bit 0x1 means the node id is set. Bit 0x2 means nodeMetadatas_ is a mutable ArrayList owned
     * by this builder and safe to change in place.
     */
    private int bitField0_;

    private StringMatcher nodeId_;
    /**
     * Once this nested builder exists it holds the node id, and nodeId_ stays null; only one of
     * the two holds the value at any time.
     */
    private SingleFieldBuilderV3<
        StringMatcher, StringMatcher.Builder, StringMatcherOrBuilder> nodeIdBuilder_;
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node id.
     * </pre>
     *
     * <code>.envoy.type.matcher.v3.StringMatcher node_id = 1;</code>
     * @return Whether the nodeId field is set.
     */
    public boolean hasNodeId() {
      // Unlike the message, the builder tests a bit here, not null, so a field set through
      // getNodeIdBuilder reads as present even before it is filled in.
      return ((bitField0_ & 0x00000001) != 0);
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node id.
     * </pre>
     *
     * <code>.envoy.type.matcher.v3.StringMatcher node_id = 1;</code>
     * @return The nodeId.
     */
    public StringMatcher getNodeId() {
      if (nodeIdBuilder_ == null) {
        return nodeId_ == null ? StringMatcher.getDefaultInstance() : nodeId_;
      } else {
        return nodeIdBuilder_.getMessage();
      }
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node id.
     * </pre>
     *
     * <code>.envoy.type.matcher.v3.StringMatcher node_id = 1;</code>
     */
    public Builder setNodeId(StringMatcher value) {
      // The null check applies only on the plain path. Either way the previous value is replaced,
      // not merged.
      if (nodeIdBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        nodeId_ = value;
      } else {
        nodeIdBuilder_.setMessage(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node id.
     * </pre>
     *
     * <code>.envoy.type.matcher.v3.StringMatcher node_id = 1;</code>
     */
    public Builder setNodeId(
        StringMatcher.Builder builderForValue) {
      if (nodeIdBuilder_ == null) {
        // The supplied builder is built immediately, so later changes to builderForValue do not
        // reach this field.
        nodeId_ = builderForValue.build();
      } else {
        nodeIdBuilder_.setMessage(builderForValue.build());
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node id.
     * </pre>
     *
     * <code>.envoy.type.matcher.v3.StringMatcher node_id = 1;</code>
     */
    public Builder mergeNodeId(StringMatcher value) {
      if (nodeIdBuilder_ == null) {
        // When a non-default node id is already present, the value is merged field by field
        // through the nested builder, which switches the field to builder mode. Otherwise the
        // value is stored by reference, because merging into nothing or into the default yields
        // the value itself.
        if (((bitField0_ & 0x00000001) != 0)
          && nodeId_ != null
          && nodeId_ != StringMatcher.getDefaultInstance()) {
          getNodeIdBuilder().mergeFrom(value);
        } else {
          nodeId_ = value;
        }
      } else {
        nodeIdBuilder_.mergeFrom(value);
      }
      bitField0_ |= 0x00000001;
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node id.
     * </pre>
     *
     * <code>.envoy.type.matcher.v3.StringMatcher node_id = 1;</code>
     */
    public Builder clearNodeId() {
      // Clearing the bit and disposing the nested builder returns the field to plain mode, so the
      // next build leaves the message's node id null.
      bitField0_ = (bitField0_ & ~0x00000001);
      nodeId_ = null;
      if (nodeIdBuilder_ != null) {
        nodeIdBuilder_.dispose();
        nodeIdBuilder_ = null;
      }
      onChanged();
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node id.
     * </pre>
     *
     * <code>.envoy.type.matcher.v3.StringMatcher node_id = 1;</code>
     */
    public StringMatcher.Builder getNodeIdBuilder() {
      // The field is marked present before the builder is returned, so even an untouched
      // sub-builder yields a message whose node id is set to the default StringMatcher.
      bitField0_ |= 0x00000001;
      onChanged();
      return getNodeIdFieldBuilder().getBuilder();
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node id.
     * </pre>
     *
     * <code>.envoy.type.matcher.v3.StringMatcher node_id = 1;</code>
     */
    public StringMatcherOrBuilder getNodeIdOrBuilder() {
      if (nodeIdBuilder_ != null) {
        return nodeIdBuilder_.getMessageOrBuilder();
      } else {
        return nodeId_ == null ?
            StringMatcher.getDefaultInstance() : nodeId_;
      }
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node id.
     * </pre>
     *
     * <code>.envoy.type.matcher.v3.StringMatcher node_id = 1;</code>
     */
    private SingleFieldBuilderV3<
        StringMatcher, StringMatcher.Builder, StringMatcherOrBuilder>
        getNodeIdFieldBuilder() {
      if (nodeIdBuilder_ == null) {
        // The field builder is created on first use and seeded with the current value; nodeId_ is
        // then nulled so that the nested builder is the only holder from then on.
        nodeIdBuilder_ = new SingleFieldBuilderV3<
            StringMatcher, StringMatcher.Builder, StringMatcherOrBuilder>(
                getNodeId(),
                getParentForChildren(),
                isClean());
        nodeId_ = null;
      }
      return nodeIdBuilder_;
    }

    /**
     * Starts as the shared immutable empty list. With bit 0x2 clear, the list may be shared with
     * another message and must not be mutated in place.
     */
    private List<StructMatcher> nodeMetadatas_ =
      Collections.emptyList();
    private void ensureNodeMetadatasIsMutable() {
      // Copy-on-write: the first mutation copies the entries into a fresh ArrayList and sets the
      // ownership bit, and later mutations reuse that copy.
      if (!((bitField0_ & 0x00000002) != 0)) {
        nodeMetadatas_ = new ArrayList<StructMatcher>(nodeMetadatas_);
        bitField0_ |= 0x00000002;
       }
    }

    /**
     * While this field builder exists it holds the entries and nodeMetadatas_ is null.
     */
    private RepeatedFieldBuilderV3<
        StructMatcher, StructMatcher.Builder, StructMatcherOrBuilder> nodeMetadatasBuilder_;

    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public List<StructMatcher> getNodeMetadatasList() {
      if (nodeMetadatasBuilder_ == null) {
        // Returns a read-only view, so callers cannot bypass the copy-on-write bookkeeping by
        // mutating the list directly.
        return Collections.unmodifiableList(nodeMetadatas_);
      } else {
        return nodeMetadatasBuilder_.getMessageList();
      }
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public int getNodeMetadatasCount() {
      if (nodeMetadatasBuilder_ == null) {
        return nodeMetadatas_.size();
      } else {
        return nodeMetadatasBuilder_.getCount();
      }
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public StructMatcher getNodeMetadatas(int index) {
      if (nodeMetadatasBuilder_ == null) {
        return nodeMetadatas_.get(index);
      } else {
        return nodeMetadatasBuilder_.getMessage(index);
      }
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public Builder setNodeMetadatas(
        int index, StructMatcher value) {
      // index must lie in 0 to count minus one; on the plain path a null value is rejected before
      // the list is copied.
      if (nodeMetadatasBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNodeMetadatasIsMutable();
        nodeMetadatas_.set(index, value);
        onChanged();
      } else {
        nodeMetadatasBuilder_.setMessage(index, value);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public Builder setNodeMetadatas(
        int index, StructMatcher.Builder builderForValue) {
      if (nodeMetadatasBuilder_ == null) {
        ensureNodeMetadatasIsMutable();
        // The supplied builder is built at call time; later edits to it are not seen here.
        nodeMetadatas_.set(index, builderForValue.build());
        onChanged();
      } else {
        nodeMetadatasBuilder_.setMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public Builder addNodeMetadatas(StructMatcher value) {
      if (nodeMetadatasBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNodeMetadatasIsMutable();
        nodeMetadatas_.add(value);
        onChanged();
      } else {
        nodeMetadatasBuilder_.addMessage(value);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public Builder addNodeMetadatas(
        int index, StructMatcher value) {
      // index may equal the current count, which appends; entries at and after index shift one
      // place right.
      if (nodeMetadatasBuilder_ == null) {
        if (value == null) {
          throw new NullPointerException();
        }
        ensureNodeMetadatasIsMutable();
        nodeMetadatas_.add(index, value);
        onChanged();
      } else {
        nodeMetadatasBuilder_.addMessage(index, value);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public Builder addNodeMetadatas(
        StructMatcher.Builder builderForValue) {
      if (nodeMetadatasBuilder_ == null) {
        ensureNodeMetadatasIsMutable();
        nodeMetadatas_.add(builderForValue.build());
        onChanged();
      } else {
        nodeMetadatasBuilder_.addMessage(builderForValue.build());
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public Builder addNodeMetadatas(
        int index, StructMatcher.Builder builderForValue) {
      if (nodeMetadatasBuilder_ == null) {
        ensureNodeMetadatasIsMutable();
        nodeMetadatas_.add(index, builderForValue.build());
        onChanged();
      } else {
        nodeMetadatasBuilder_.addMessage(index, builderForValue.build());
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public Builder addAllNodeMetadatas(
        Iterable<? extends StructMatcher> values) {
      if (nodeMetadatasBuilder_ == null) {
        ensureNodeMetadatasIsMutable();
        // Values are appended in iteration order after making sure the builder owns a mutable copy
        // of the list.
        AbstractMessageLite.Builder.addAll(
            values, nodeMetadatas_);
        onChanged();
      } else {
        nodeMetadatasBuilder_.addAllMessages(values);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public Builder clearNodeMetadatas() {
      if (nodeMetadatasBuilder_ == null) {
        // Resetting to the shared empty list also clears the ownership bit, so the next add makes
        // a fresh copy.
        nodeMetadatas_ = Collections.emptyList();
        bitField0_ = (bitField0_ & ~0x00000002);
        onChanged();
      } else {
        nodeMetadatasBuilder_.clear();
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public Builder removeNodeMetadatas(int index) {
      if (nodeMetadatasBuilder_ == null) {
        ensureNodeMetadatasIsMutable();
        // Entries after index shift one place left; an index outside 0 to count minus one throws.
        nodeMetadatas_.remove(index);
        onChanged();
      } else {
        nodeMetadatasBuilder_.remove(index);
      }
      return this;
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public StructMatcher.Builder getNodeMetadatasBuilder(
        int index) {
      // Switches the field into field-builder mode; edits made to the returned builder appear in
      // the next built message.
      return getNodeMetadatasFieldBuilder().getBuilder(index);
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public StructMatcherOrBuilder getNodeMetadatasOrBuilder(
        int index) {
      if (nodeMetadatasBuilder_ == null) {
        return nodeMetadatas_.get(index);
      } else {
        return nodeMetadatasBuilder_.getMessageOrBuilder(index);
      }
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public List<? extends StructMatcherOrBuilder>
        getNodeMetadatasOrBuilderList() {
      if (nodeMetadatasBuilder_ != null) {
        return nodeMetadatasBuilder_.getMessageOrBuilderList();
      } else {
        return Collections.unmodifiableList(nodeMetadatas_);
      }
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public StructMatcher.Builder addNodeMetadatasBuilder() {
      // Appends a new default entry and returns its builder, so the count grows by one even if the
      // builder is never touched.
      return getNodeMetadatasFieldBuilder().addBuilder(
          StructMatcher.getDefaultInstance());
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public StructMatcher.Builder addNodeMetadatasBuilder(
        int index) {
      return getNodeMetadatasFieldBuilder().addBuilder(
          index, StructMatcher.getDefaultInstance());
    }
    /**
     *
     *
     * <pre>
     * Specifies match criteria on the node metadata.
     * </pre>
     *
     * <code>repeated .envoy.type.matcher.v3.StructMatcher node_metadatas = 2;</code>
     */
    public List<StructMatcher.Builder>
        getNodeMetadatasBuilderList() {
      return getNodeMetadatasFieldBuilder().getBuilderList();
    }
    private RepeatedFieldBuilderV3<
        StructMatcher, StructMatcher.Builder, StructMatcherOrBuilder>
        getNodeMetadatasFieldBuilder() {
      if (nodeMetadatasBuilder_ == null) {
        // The current list is handed over together with its ownership bit, which tells the field
        // builder whether it may change the list in place or must copy it first; nodeMetadas_ is
        // then dropped.
        nodeMetadatasBuilder_ = new RepeatedFieldBuilderV3<
            StructMatcher, StructMatcher.Builder, StructMatcherOrBuilder>(
                nodeMetadatas_,
                ((bitField0_ & 0x00000002) != 0),
                getParentForChildren(),
                isClean());
        nodeMetadatas_ = null;
      }
      return nodeMetadatasBuilder_;
    }
    @Override
    public final Builder setUnknownFields(
        final UnknownFieldSet unknownFields) {
      // Both unknown-field overrides defer to the superclass and only narrow the return type to
      // Builder.
      return super.setUnknownFields(unknownFields);
    }

    @Override
    public final Builder mergeUnknownFields(
        final UnknownFieldSet unknownFields) {
      return super.mergeUnknownFields(unknownFields);
    }


    // @@protoc_insertion_point(builder_scope:io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.NodeMatcher)
  }

  // @@protoc_insertion_point(class_scope:io.grpc.xds.shaded.io.envoyproxy.envoy.type.matcher.v3.NodeMatcher)
  private static final NodeMatcher DEFAULT_INSTANCE;
  static {
    // The empty shared instance: getters fall back to it, and mergeFrom and toBuilder test
    // identity against it.
    DEFAULT_INSTANCE = new NodeMatcher();
  }

  public static NodeMatcher getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static final Parser<NodeMatcher>
      PARSER = new AbstractParser<NodeMatcher>() {
    @Override
    public NodeMatcher parsePartialFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      // Each parse starts from a fresh builder, so no state is shared between calls to the parser.
      Builder builder = newBuilder();
      try {
        builder.mergeFrom(input, extensionRegistry);
      } catch (InvalidProtocolBufferException e) {
        // On any failure, whatever was parsed so far is attached via buildPartial as the
        // unfinished message, and plain IOExceptions are wrapped as
        // InvalidProtocolBufferException.
        throw e.setUnfinishedMessage(builder.buildPartial());
      } catch (UninitializedMessageException e) {
        throw e.asInvalidProtocolBufferException().setUnfinishedMessage(builder.buildPartial());
      } catch (IOException e) {
        throw new InvalidProtocolBufferException(e)
            .setUnfinishedMessage(builder.buildPartial());
      }
      // The result is built without an initialization check; with no required fields, the check
      // would pass anyway.
      return builder.buildPartial();
    }
  };

  public static Parser<NodeMatcher> parser() {
    // The same stateless parser instance is shared by every caller and by getParserForType.
    return PARSER;
  }

  @Override
  public Parser<NodeMatcher> getParserForType() {
    return PARSER;
  }

  @Override
  public NodeMatcher getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

}
