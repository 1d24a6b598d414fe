// Stand-in for Jieli RCSP SDK (jl_rcsp), written from the app's calls: only what it uses.
package com.jieli.jl_rcsp.tool.datahandles;

public class ParseHelper {

    /** "V1.2.3" or "1.2.3.4" to one number, a byte per part (1.2.3 is 0x010203); 0 if unreadable. */
    public static int convertVersionByString(String version) {
        if (version == null) return 0;
        String[] parts = version.replaceAll("[^0-9.]", "").split("\\.");
        int v = 0;
        try {
            for (String p : parts) if (!p.isEmpty()) v = (v << 8) | (Integer.parseInt(p) & 0xFF);
        } catch (NumberFormatException e) {
            return 0;
        }
        return v;
    }
}
