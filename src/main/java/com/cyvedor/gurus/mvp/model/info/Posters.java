/*
 * Course poster model whose equality depends on cover alone. Two Posters with equal cover strings,
 * or with both null, are equal and hash alike, and getClass keeps subclasses from matching.
 */
package com.cyvedor.gurus.mvp.model.info;

import androidx.databinding.BaseObservable;

import java.io.Serializable;
import java.util.Objects;

/**
 * 课程海报
 */
public class Posters extends BaseObservable implements Serializable {
    public String cover;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        return Objects.equals(cover, ((Posters) o).cover);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(cover);
    }
}
