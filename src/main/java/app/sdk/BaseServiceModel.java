/*
 * Binds LDApiModel to LDBaseService by returning that class as the API class for the parent model.
 */
package app.sdk;

import com.ld.smile.model.LDBaseService;
import com.ld.smile.net.LDApiModel;

import org.jetbrains.annotations.NotNull;

public final class BaseServiceModel extends LDApiModel<LDBaseService> {
    @Override
    @NotNull
    public Class<LDBaseService> getApiClass() {
        return LDBaseService.class;
    }
}
