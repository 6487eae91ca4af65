package com.cyvedor.gurus;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import com.cyvedor.gurus.mvp.model.info.Course;
import com.cyvedor.gurus.mvp.model.info.Posters;
import com.cyvedor.gurus.mvp.model.info.Teacher;
import com.cyvedor.gurus.mvp.ui.activity.MainActivity;
import com.cyvedor.gurus.mvp.ui.adapter.HomeAdapter;

import org.junit.Test;

import java.util.List;

/** A bound row shows its variable's values, and shows them again when the observed object changes. */
public class BindingTest extends AppTest {

    @Test
    public void homeRowShowsTheCoursesTitlePeriodAndTeacher() {
        MainActivity activity = launch(MainActivity.class);
        Course course = new Course();
        course.id = 42;
        course.title = "趣味几何";
        course.begins_period = "每周六10:00";
        course.subject = "数学";
        course.pos = 0;
        course.itemType = Course.TYPE_PRO;
        course.posters = new Posters();
        course.posters.cover = "course/cover_42.png";
        Teacher teacher = new Teacher();
        teacher.nick_name = "赵老师";
        course.course_teacher = List.of(teacher);

        HomeAdapter adapter = new HomeAdapter(activity);
        HomeAdapter.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), 0);
        holder.bindData(course);
        idle();
        List<String> shown = texts(holder.itemView);
        assertTrue(shown.containsAll(List.of("特色课程", "数学", "趣味几何", "每周六10:00", "赵老师")));

        teacher.nick_name = "钱老师";
        teacher.notifyChange();
        idle();
        assertTrue(texts(holder.itemView).contains("钱老师"));
    }
}
