/*
 * Read-only view shared by the HttpFilter message and its builder: a filter name plus a
 * configuration supplied either inline as a packed Any or through discovery.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ExtensionConfigSource;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.ExtensionConfigSourceOrBuilder;

public
interface HttpFilterOrBuilder extends
    
    com.google.protobuf.MessageOrBuilder {

  
  String getName();
  
  com.google.protobuf.ByteString
      getNameBytes();

  
  /**
   * Names which config source is set; when neither is, both has methods return false and the
   * getters return default instances.
   */
  HttpFilter.ConfigTypeCase getConfigTypeCase();

  
  boolean hasTypedConfig();
  
  com.google.protobuf.Any getTypedConfig();
  
  com.google.protobuf.AnyOrBuilder getTypedConfigOrBuilder();

  
  boolean hasConfigDiscovery();
  
  ExtensionConfigSource getConfigDiscovery();
  
  ExtensionConfigSourceOrBuilder getConfigDiscoveryOrBuilder();

  
  boolean getIsOptional();
}
