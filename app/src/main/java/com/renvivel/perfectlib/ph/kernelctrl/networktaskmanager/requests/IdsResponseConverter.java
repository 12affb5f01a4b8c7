/*
 * Stateless converter that hands the reply text to TemplateConverter.parse; one shared instance
 * serves all id tasks.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager.requests;

import com.renvivel.common.network.ResponseConverter;
import com.renvivel.perfectlib.ph.template.TemplateConverter;

final class IdsResponseConverter implements ResponseConverter {

  private static final IdsResponseConverter INSTANCE = new IdsResponseConverter();

  private IdsResponseConverter() {
  }

  public static ResponseConverter getInstance() {
    return INSTANCE;
  }

  @Override
  public Object convert(String json) {
    // Returns Object because the class implements the raw ResponseConverter; IdsRequests hands it
    // out typed as ResponseConverter<TemplateResponse>.
    return TemplateConverter.parse(json);
  }

}
