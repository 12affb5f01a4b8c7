/*
 * Package-private factory pair for id lookups: IdsRequestProvider builds the request and the
 * shared IdsResponseConverter parses the reply into a TemplateResponse.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.network.HttpRequestProvider;
import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ph.template.TemplateConverter.TemplateResponse;

import java.util.Collection;

public final class IdsRequests {

  static HttpRequestProvider createProvider(Collection<String> ids) {
    return IdsRequestProvider.create(ids);
  }

  static ResponseConverter<TemplateResponse> createConverter() {
    return IdsResponseConverter.getInstance();
  }
  
}
