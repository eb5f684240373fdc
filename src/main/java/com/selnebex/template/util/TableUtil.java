/*
 * Copies a Table's cloum, row, single and strokeWidth fields into a new TableDB; a null table
 * throws NullPointerException.
 */
package com.selnebex.template.util;

import com.selnebex.template.core.Table;
import com.selnebex.template.core.TableDB;

public class TableUtil {

    public static TableDB covertToTableDB(final Table table) {
        TableDB tableDB = new TableDB();
        tableDB.cloum = table.cloum;
        tableDB.row = table.row;
        tableDB.single = table.single;
        tableDB.strokeWidth = table.strokeWidth;
        return tableDB;
    }
}
