/*
 * A smaller paging holder with current and last page, total, path and an untyped anchor, compared
 * and hashed by value over all five fields.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Objects;

public class PaginateBean extends BaseObservable implements Serializable {

    public int current_page;
    public int last_page;
    public int total;
    public String path;
    public Object anchor;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        PaginateBean paginate = (PaginateBean) o;
        // anchor is declared as Object, so its equality depends on whatever runtime type it holds;
        // Objects.equals treats two null anchors as equal.
        return current_page == paginate.current_page &&
                last_page == paginate.last_page &&
                total == paginate.total &&
                Objects.equals(path, paginate.path) &&
                Objects.equals(anchor, paginate.anchor);
    }

    @Override
    public int hashCode() {
        return Objects.hash(current_page, last_page, total, path, anchor);
    }
}
