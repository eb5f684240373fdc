/*
 * Grid element made of row by cloum TableItem cells, with a line thickness and a single flag. copy
 * rebuilds the cell array from the row and cloum counts and copies each cell.
 */
package com.selnebex.template.core;

import java.util.Arrays;

public class Table {
    public int cloum;
    public int row;
    public float strokeWidth;//线的粗细
    public boolean single = true;
    /**
     * Stays null until assigned. When set, it must hold at least row × cloum non-null cells for
     * copy to work.
     */
    public TableItem[][] tableItems = null;

    public Table copy(){
        Table table = new Table();
        table.row = this.row;
        table.cloum = this.cloum;
        table.strokeWidth = this.strokeWidth;
        table.single = this.single;
        if(tableItems != null){
            // The new array is sized from row and cloum, not from the source lengths. With row 2
            // and cloum 3, a 3×3 source copies only its first two rows, while a 1×3 source throws
            // ArrayIndexOutOfBoundsException. Any null cell throws NullPointerException.
            table.tableItems = new TableItem[table.row][table.cloum];
            for(int i =0;i<table.row;i++){
                for (int j=0;j<table.cloum;j++){
                    table.tableItems[i][j] = tableItems[i][j].copy();
                }
            }
        }
        return table;
    }


    @Override
    public String toString() {
        // Arrays.toString on a two-dimensional array prints each row as an array reference, not
        // the cell contents.
        return "Table{" +
                "cloum=" + cloum +
                ", row=" + row +
                ", strokeWidth=" + strokeWidth +
                ", single=" + single +
                ", tableItems=" + Arrays.toString(tableItems) +
                '}';
    }
}
