// Stand-in for the host's API (the visual builder that loads components cannot be had).
package com.sun.jpropub.vj.vjcomp.i18nutil;

import java.util.ResourceBundle;

public class VJMessageCatalog {

    /**
     * The text for key from the resource bundle named by the key's part before the first dot.
     */
    public static String getMessage(String key) {
        return ResourceBundle.getBundle(key.substring(0, key.indexOf('.'))).getString(key);
    }
}
