// Stand-in for the Kotlin Android Extensions accessors of layout activity_giffi (that plugin is not
// served here): each property finds the view with the id of the same name.
package kotlinx.android.synthetic.main.activity_giffi

import android.app.Activity
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.xinlan.imageeditlibrary.editimage.view.CustomPaintView
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouch
import crazy.brain.challenge.R

/**
 * Every read calls findViewById and throws when the view is missing, whereas Kotlin Android
 * Extensions caches found views per activity and gives null instead.
 */
val Activity.image_edit: ImageViewTouch get() = findViewById<ImageViewTouch>(R.id.image_edit)!!
val Activity.paint_panel: CustomPaintView get() = findViewById<CustomPaintView>(R.id.paint_panel)!!
val Activity.seekbar_graffiti: SeekBar get() = findViewById<SeekBar>(R.id.seekbar_graffiti)!!
val Activity.recycler_graffiti_color: RecyclerView get() = findViewById<RecyclerView>(R.id.recycler_graffiti_color)!!
val Activity.qib_graffiti_p: ImageButton get() = findViewById<ImageButton>(R.id.qib_graffiti_p)!!
val Activity.qib_graffiti_e: ImageButton get() = findViewById<ImageButton>(R.id.qib_graffiti_e)!!
val Activity.qib_graffiti_compose: ImageButton get() = findViewById<ImageButton>(R.id.qib_graffiti_compose)!!
val Activity.topbar: QMUITopBarLayout get() = findViewById<QMUITopBarLayout>(R.id.topbar)!!
val Activity.layout_redo_undo: View get() = findViewById<View>(R.id.layout_redo_undo)!!
