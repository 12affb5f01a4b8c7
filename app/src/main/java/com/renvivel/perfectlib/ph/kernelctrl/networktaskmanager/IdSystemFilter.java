/*
 * Stateless predicate, shared through one instance, that keeps only IdRecords whose lookup type is
 * ID_SYSTEM. getDownloadIdSystemSingle uses it to drop other records before downloading.
 */
package com.renvivel.perfectlib.ph.kernelctrl.networktaskmanager;

import com.renvivel.perfectlib.ph.template.TemplateHelper;
import com.renvivel.thirdparty.io.reactivex.functions.Predicate;

final class IdSystemFilter implements Predicate {
    private static final IdSystemFilter INSTANCE = new IdSystemFilter();

    private IdSystemFilter() {
    }

    public static Predicate instance() {
        return INSTANCE;
    }

    @Override
    public boolean test(final Object o) throws Exception {
        return ((TemplateHelper.IdRecord) o).getLookupType() == TemplateHelper.IdRecord.LookupType.ID_SYSTEM;
    }
}
