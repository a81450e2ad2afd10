package app.sdk;

import com.ld.smile.model.LDBaseService;
import com.ld.smile.net.LDApiModel;

import annotations.Exposed;

/**
 * Binds LDApiModel to LDBaseService, which getApiClass supplies as the service class.
 */
public final class BaseServiceModel extends LDApiModel<LDBaseService> {
    @Override
    @Exposed
    public Class<LDBaseService> getApiClass() {
        return LDBaseService.class;
    }
}
