/*
 * Fills the chips row on the upload page with up to three chips in a fixed order: the country
 * name, the single allowed type's name, and the formatted cutoff date. Each chip is drawn only
 * when the page has that value.
 */
package me.didit.sdk.features.poa.ui;

import kotlin.jvm.functions.Function2;
import me.didit.sdk.models.Country;
import me.didit.sdk.models.session.POADocumentType;
import me.didit.sdk.ui.components.VfBlocksKt;

import unnamed.c15;
import unnamed.ff6;
import unnamed.jo0;
import unnamed.qo0;

final class UploadChips implements Function2 {
    final PoaPage $page;

    public UploadChips(PoaPage page) {
        this.$page = page;
    }

    public final void invoke(jo0 composer, int changed) {
        if ((changed & 3) == 2) {
            qo0 skipImpl = (qo0) composer;
            if (skipImpl.D()) {
                skipImpl.U();
                return;
            }
        }
        Country country = this.$page.getCountry();
        unnamed.Composer composerImpl = (unnamed.Composer) composer;
        composerImpl.a0(2000459696);
        if (country != null) {
            VfBlocksKt.VfChip_jgcpOPg(country.getName(), null, null, null, 0L, 0.0f, composerImpl, 0, 62);
        }
        composerImpl.p(false);
        POADocumentType singleType = this.$page.getSingleType();
        composerImpl.a0(2000461420);
        if (singleType != null) {
            VfBlocksKt.VfChip_jgcpOPg(ff6.c(composerImpl, singleType.getDisplayNameResId()), null, null, null, 0L,
                    0.0f, composerImpl, 0, 62);
        }
        composerImpl.p(false);
        // formattedCutoff gives null when the page has no cutoff, which drops the third chip.
        // Unlike the first two chips, this one is not wrapped in an a0/p pair.
        String cutoff = PoaScreensKt.formattedCutoff(this.$page, composerImpl, 0);
        if (cutoff != null) {
            VfBlocksKt.VfChip_jgcpOPg(cutoff, null, null, null, 0L, 0.0f, composerImpl, 0, 62);
        }
    }

    @Override
    public Object invoke(Object first, Object second) {
        invoke((jo0) first, ((Number) second).intValue());
        return c15.a;
    }
}
