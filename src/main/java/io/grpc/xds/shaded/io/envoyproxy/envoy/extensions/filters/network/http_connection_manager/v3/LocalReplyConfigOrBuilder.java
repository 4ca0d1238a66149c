/*
 * Read-only view shared by the LocalReplyConfig message and its builder, giving an optional body
 * format and an ordered list of response mappers.
 */
package io.grpc.xds.shaded.io.envoyproxy.envoy.extensions.filters.network.http_connection_manager.v3;

import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SubstitutionFormatString;
import io.grpc.xds.shaded.io.envoyproxy.envoy.config.core.v3.SubstitutionFormatStringOrBuilder;

public
interface LocalReplyConfigOrBuilder extends
    
    com.google.protobuf.MessageOrBuilder {

  
  boolean hasBodyFormat();
  
  SubstitutionFormatString getBodyFormat();
  
  SubstitutionFormatStringOrBuilder getBodyFormatOrBuilder();

  
      /**
       * Mappers keep their configured order and the list is empty when unset; getMappers(index)
       * throws outside 0 to getMappersCount() minus 1.
       */
      java.util.List<ResponseMapper> 
      getMappersList();
  
  ResponseMapper getMappers(int index);
  
  int getMappersCount();
  
  java.util.List<? extends ResponseMapperOrBuilder> 
      getMappersOrBuilderList();
  
  ResponseMapperOrBuilder getMappersOrBuilder(
      int index);
}
