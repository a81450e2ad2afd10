/*
 * AdError subtype in the "GMA" domain, built through static factories that each pick one GMAEvent
 * category. Five factories pass the placement id, the ad unit id and the message as format
 * arguments, in that order. Consumers of getErrorArguments can rely on that three-element layout
 * for those categories. scarUnsupported and internalSignalsError build shorter argument lists.
 */
package app.scar;

import app.scarad.AdInfo;

import com.unity3d.scar.adapter.common.GMAEvent;

public class GmaError extends AdError {
  public static final String MISSING_QUERY_FORMAT = "Missing queryInfoMetadata for ad %s";
  public static final String AD_NOT_LOADED_FORMAT = "Cannot show ad that is not loaded for placement %s";

  public GmaError(GMAEvent errorCategory, Object... arguments) {
    super(errorCategory, null, arguments);
  }

  public GmaError(GMAEvent errorCategory, String description, Object... arguments) {
    super(errorCategory, description, arguments);
  }

  public static GmaError adNotLoaded(AdInfo adInfo) {
    // A placement id of p gives "Cannot show ad that is not loaded for placement p", which is used
    // as both the description and the third argument.
    String description = String.format(AD_NOT_LOADED_FORMAT, adInfo.getPlacementId());
    return new GmaError(GMAEvent.AD_NOT_LOADED_ERROR, description,
      adInfo.getPlacementId(), adInfo.getAdUnitId(), description);
  }

  public static GmaError scarUnsupported(String message) {
    return new GmaError(GMAEvent.SCAR_UNSUPPORTED, message);
  }

  public static GmaError internalLoadError(AdInfo adInfo, String message) {
    return new GmaError(GMAEvent.INTERNAL_LOAD_ERROR, message,
      adInfo.getPlacementId(), adInfo.getAdUnitId(), message);
  }

  public static GmaError internalShowError(AdInfo adInfo, String message) {
    return new GmaError(GMAEvent.INTERNAL_SHOW_ERROR, message,
            adInfo.getPlacementId(), adInfo.getAdUnitId(), message);
  }

  public static GmaError internalSignalsError(String format) {
    // The given text serves as both the description and the only argument.
    return new GmaError(GMAEvent.INTERNAL_SIGNALS_ERROR, format, format);
  }

  public static GmaError noAdError(String adPlacementId, String adUnitId, String message) {
    return new GmaError(GMAEvent.NO_AD_ERROR, message, adPlacementId, adUnitId, message);
  }

  public static GmaError queryNotFound(AdInfo adInfo) {
    // The message names only the placement; the ad unit id is still included among the arguments.
    String message = String.format(MISSING_QUERY_FORMAT, adInfo.getPlacementId());
    return new GmaError(GMAEvent.QUERY_NOT_FOUND_ERROR, message,
            adInfo.getPlacementId(), adInfo.getAdUnitId(), message);
  }

  @Override
  public String getDomain() {
    return "GMA";
  }
}
