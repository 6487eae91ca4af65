/*
 * Plain holder of integer paging counters and a path string, compared and hashed by value, so two
 * instances with the same numbers and path count as equal.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Objects;

public class MetaBean extends BaseObservable implements Serializable {

    public int current_page;
    public int from;
    public int last_page;
    public String path;
    public int per_page;
    public int to;
    public int total;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        MetaBean metaBean = (MetaBean) o;
        // All seven fields take part; path goes through Objects.equals, so two beans whose path is
        // null on both sides still match. equals and hashCode use the same field set, which keeps
        // equal beans on the same hash.
        return current_page == metaBean.current_page &&
                from == metaBean.from &&
                last_page == metaBean.last_page &&
                per_page == metaBean.per_page &&
                to == metaBean.to &&
                total == metaBean.total &&
                Objects.equals(path, metaBean.path);
    }

    @Override
    public int hashCode() {
        // The fields are public and mutable, so changing one after the bean is put in a hash-based
        // collection changes its hash, and the collection can no longer find it.
        return Objects.hash(current_page, from, last_page, path, per_page, to, total);
    }
}
