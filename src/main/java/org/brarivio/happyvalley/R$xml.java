/*
 * Maps each XML resource name to its Android resource id, in the same 0x7fTTNNNN form as the
 * string ids but with type byte 0x14. The eight entries run in name order from 0x7f140000 to
 * 0x7f140007.
 */
package org.brarivio.happyvalley;

public final class R$xml {
    public static final int file_paths = 0x7f140000;
    public static final int network_security_config = 0x7f140001;
    public static final int standalone_badge = 0x7f140002;
    public static final int standalone_badge_gravity_bottom_end = 0x7f140003;
    public static final int standalone_badge_gravity_bottom_start = 0x7f140004;
    public static final int standalone_badge_gravity_top_start = 0x7f140005;
    public static final int standalone_badge_offset = 0x7f140006;
    public static final int util_code_provider_paths = 0x7f140007;

    private R$xml() {
    }
}
