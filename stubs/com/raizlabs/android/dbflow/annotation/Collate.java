// Stand-in for DBFlow 4 (com.raizlabs.android.dbflow.annotation.Collate): the collation an ORDER BY
// term may name. LOCALIZED is the collation Android registers for the device locale.
package com.raizlabs.android.dbflow.annotation;

/**
 * DBFlow's Collate also has NONE, BINARY, NOCASE, RTRIM and UNICODE.
 */
public enum Collate {
    LOCALIZED
}
