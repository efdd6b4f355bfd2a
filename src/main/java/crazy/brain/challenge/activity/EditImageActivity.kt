/*
 * An activity that shows one picture on a zoomable view, lets the user draw over it with a pen or
 * an eraser, and can save the merged result. Glide loads the picture into setImage, which also
 * gives the redo/undo controller its first record. The compose button, and the save path, run
 * composeGraffiti: it draws the drawing layer back through the inverse of the view matrix onto a
 * full-size copy of mBitmap, then hands the copy to applyResultBitmap. Saving sets saveState to 0,
 * and onAdDismissed composes and writes mBitmap only when it finds that value.
 */
package crazy.brain.challenge.activity

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.widget.SeekBar
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.hjq.permissions.XXPermissions
import com.qmuiteam.qmui.widget.dialog.QMUIDialog
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction
import com.quexin.pickmedialib.ImageUtils
import com.xinlan.imageeditlibrary.editimage.utils.Matrix3
import com.xinlan.imageeditlibrary.editimage.view.imagezoom.ImageViewTouchBase
import crazy.brain.challenge.App
import crazy.brain.challenge.R
import crazy.brain.challenge.ad.AdActivity
import crazy.brain.challenge.adapter.GraffitiColorAdapter
import crazy.brain.challenge.data.PermissionHelper
import crazy.brain.challenge.data.LinkCatalog
import crazy.brain.challenge.view.RedoUndoController
import kotlinx.android.synthetic.main.activity_giffi.*
import org.jetbrains.anko.startActivity
import kotlin.concurrent.thread

@SuppressLint("InflateParams")
class EditImageActivity : AdActivity() {

    /**
     * -1 means no save is pending; 0 is set once storage access is available, and onAdDismissed
     * composes and saves only at 0.
     */
    private var saveState = -1

    /**
     * Written on the compose worker thread, then read in the runOnUiThread block that follows.
     */
    private var resultBitmap: Bitmap? = null
    /**
     * The image now shown and edited, replaced only through setImage; it must be set by the Glide
     * load before anything composes or saves.
     */
    private lateinit var mBitmap: Bitmap
    /**
     * Built in initData before loadImage, because the load callback adds the first record to it.
     */
    private lateinit var mRedoUndoController: RedoUndoController


    /**
     * 合成涂鸦
     */
    private fun composeGraffiti(then: () -> Unit = {}) {
        // The dialog opens before the worker thread starts and is dismissed in the UI callback
        // once the result is applied.
        showLoadingDialog("")
        thread {
            //计算合成图片
            drawWithInverseMatrix { canvas, matrix, resultBit ->
                //使用矩阵绘制
                val values = FloatArray(9)
                // Only the translation and scale entries are used; rotation and skew entries of
                // the inverse are ignored, and the translation is cut to whole pixels.
                matrix.getValues(values)
                val dx = values[Matrix.MTRANS_X].toInt()
                val dy = values[Matrix.MTRANS_Y].toInt()
                val scaleX = values[Matrix.MSCALE_X]
                val scaleY = values[Matrix.MSCALE_Y]
                // Example: a view matrix with scale 0.5 and offset (100, 40) inverts to scale 2
                // and offset (-200, -80), so a stroke at view point (100, 40) lands at bitmap
                // pixel (0, 0).
                canvas.save()
                canvas.translate(dx.toFloat(), dy.toFloat())
                canvas.scale(scaleX, scaleY)
                // A null drawing layer leaves the result as a plain copy of mBitmap.
                if (paint_panel.paintBit != null) {
                    canvas.drawBitmap(paint_panel.paintBit, 0f, 0f, null)
                }
                canvas.restore()
                resultBitmap = resultBit
                // applyResultBitmap with true pushes an undo record and replaces mBitmap, so
                // then() runs only after mBitmap holds the merged image.
                runOnUiThread {
                    dismissDialog()
                    image_edit.setScaleEnabled(true)
                    mRedoUndoController.setActive(true)
                    applyResultBitmap(resultBitmap, true)
                    image_edit.setScaleEnabled(true)
                    then()
                }
            }
        }
    }


    /**
     * 初始化涂鸦功能
     */
    private fun initGraffitiPanel() {
        // The first catalog colour is the starting pen colour; an empty colour list would throw
        // here.
        val defaultColor = LinkCatalog.getColors()[0]
        paint_panel.setColor(defaultColor)
        seekbar_graffiti.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(bar: SeekBar?, i: Int, z: Boolean) {}
            override fun onStartTrackingTouch(bar: SeekBar?) {}
            // Width is applied only when the thumb is released. Width is progress plus 10, so
            // progress 0 gives 10, and the tool buttons subtract 10 to move the bar back; a pen
            // width of 25 shows as progress 15.
            override fun onStopTrackingTouch(bar: SeekBar?) {
                // 改变画笔大小或橡皮大小
                if (paint_panel.isEraser) {
                    paint_panel.eraserWidth =
                        seekbar_graffiti.progress + 10f
                } else {
                    paint_panel.paintWidth =
                        seekbar_graffiti.progress + 10f
                }
            }
        })
        val adapter = GraffitiColorAdapter()
        adapter.setOnItemClickListener { _, _, position ->
            if (adapter.setSelectedPosition(position)) {
                paint_panel.setColor(adapter.getItem(position))
            }
        }
        recycler_graffiti_color.layoutManager =
            LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
        recycler_graffiti_color.adapter = adapter
        // The cast requires the default SimpleItemAnimator; turning off change animations lets a
        // selection update redraw items without a change animation.
        val animator = recycler_graffiti_color.itemAnimator
        (animator as SimpleItemAnimator).supportsChangeAnimations = false
        // The pen is active at start. Each tool button acts only when switching from the other
        // tool: it swaps both icons, sets eraser mode and restores that tool's stored width on the
        // seekbar.
        qib_graffiti_p.isSelected = true
        qib_graffiti_p.setOnClickListener {
            if (!qib_graffiti_p.isSelected) {
                qib_graffiti_p.isSelected = true
                qib_graffiti_p.setImageResource(R.mipmap.ic_graffiti_p_s)
                qib_graffiti_e.isSelected = false
                qib_graffiti_e.setImageResource(R.mipmap.ic_graffiti_e)
                paint_panel.setEraser(false)
                seekbar_graffiti.progress =
                    paint_panel.paintWidth.toInt() - 10
            }
        }
        qib_graffiti_e.setOnClickListener {
            if (!qib_graffiti_e.isSelected) {
                qib_graffiti_p.isSelected = false
                qib_graffiti_p.setImageResource(R.mipmap.ic_graffiti_p)
                qib_graffiti_e.isSelected = true
                qib_graffiti_e.setImageResource(R.mipmap.ic_graffiti_e_s)
                paint_panel.setEraser(true)
                seekbar_graffiti.progress =
                    paint_panel.eraserWidth.toInt() - 10
            }
        }
        // Merges the drawing into the image without saving it.
        qib_graffiti_compose.setOnClickListener {
            composeGraffiti()
        }
    }


    /**
     * 逆向使用当前的Matrix，绘制整个Bitmap到原始比例画布
     */
    private fun drawWithInverseMatrix(callback: (Canvas, Matrix, Bitmap) -> Unit) {
        // The view matrix maps bitmap pixels to the screen, so its inverse, built with Matrix3,
        // maps the drawing layer's screen coordinates back onto the bitmap.
        val currentMatrix = image_edit.imageViewMatrix
        // A mutable ARGB_8888 copy is drawn on, so the shown mBitmap is not changed until
        // applyResultBitmap swaps it in.
        val bitmap = Bitmap.createBitmap(mBitmap).copy(
            Bitmap.Config.ARGB_8888,
            true
        )
        val canvas = Canvas(bitmap)
        val values = FloatArray(9)
        currentMatrix.getValues(values)
        val inverseMatrix = Matrix3(values).inverseMatrix()
        val matrix = Matrix()
        matrix.setValues(inverseMatrix.getValues())
        callback(canvas, matrix, bitmap)
    }


    /**
     * 加载图片
     */
    private fun loadImage(s: String) {
        // Loads the string path or URL as a bitmap; clearing the request needs no cleanup here.
        Glide.with(this)
            .asBitmap()
            .load(s)
            .into(object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(drawable: Drawable?) {}
                override fun onResourceReady(
                    bitmap: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // setImage runs first so that the undo history starts with the bitmap actually
                    // shown.
                    setImage(bitmap)
                    mRedoUndoController.addBitmap(
                        mBitmap
                    )
                }
            })
    }


    /**
     * 设置要编辑的图片
     */
    private fun setImage(bitmap: Bitmap) {
        mBitmap = Bitmap.createBitmap(bitmap)
        image_edit.setImageBitmap(mBitmap)
        // FIT_TO_SCREEN resets the display so the whole new image fits the view.
        image_edit.setDisplayType(ImageViewTouchBase.DisplayType.FIT_TO_SCREEN)
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_giffi
    }


    override fun initData() {
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        topbar.addRightImageButton(R.mipmap.ic_complete, R.id.topbar_right_btn)
            .setOnClickListener {
                // The dialog appears only when neither storage permission is granted, and it
                // requests only MANAGE_EXTERNAL_STORAGE; when granting succeeds, the save goes on
                // as in the else branch.
                if (!XXPermissions.isGranted(
                        context,
                        android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
                    )
                    && !XXPermissions.isGranted(
                        context,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    val builder =
                        QMUIDialog.MessageDialogBuilder(activity)
                    builder
                        .setTitle("授权提醒：使用该功能需要以下权限：")
                        .setMessage("存储:用于保存涂鸦作品到手机")
                        .addAction("取消") { dialog, _ ->
                            dialog.dismiss()
                        }
                        .addAction(
                            0,
                            "授权",
                            QMUIDialogAction.ACTION_PROP_NEGATIVE
                        ) { dialog, _ ->
                            PermissionHelper.requestPermissions(
                                activity,
                                object :
                                    PermissionHelper.PermissionCallback {
                                    override fun onGranted() {
                                        saveState = 0
                                        showAdOrContinue()
                                    }
                                },
                                android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
                            )
                            dialog.dismiss()
                        }
                        .show()
                } else {
                    saveState = 0
                    showAdOrContinue()
                }
            }
        topbar.setTitle("画板")
        topbar.setSubTitle("切换页画板可能会被清空")
        mRedoUndoController =
            RedoUndoController(
                this,
                layout_redo_undo
            )
        // The "position" extra, defaulting to 0, indexes the tab-3 catalog list; an index out of
        // range would throw.
        val model =
            LinkCatalog.getTab3Items()[intent.getIntExtra(
                "position",
                0
            )]
        val img = model.img
        loadImage(img)
        // The controller must exist before loadImage, since the load callback uses it.
        image_edit.setScaleEnabled(true)
        mRedoUndoController.setActive(true)
        initGraffitiPanel()
    }

    override fun onAdDismissed() {
        super.onAdDismissed()
        // Posting runs the save after the current UI work completes.
        topbar.post {
            if (saveState == 0) {
                // composeGraffiti works on a background thread, so saving runs once its result is
                // applied.
                composeGraffiti {
                    showLoadingDialog("正在保存...")
                    // Writes the merged mBitmap to the app's pictures path, then closes the
                    // activity and shows a toast.
                    ImageUtils.saveBitmap(
                        context,
                        mBitmap,
                        App.getInstance().getPicturesPath()
                    )
                    dismissDialog()
                    finish()
                    val toast = Toast.makeText(
                        this,
                        "保存成功！",
                        Toast.LENGTH_SHORT
                    )
                    toast.show()
                }
            }
        }
    }

    /**
     * 更新生成图片
     */
    fun applyResultBitmap(
        bitmap: Bitmap?,
        addRecord: Boolean
    ) {
        // A null result is ignored.
        if (bitmap == null) {
            return
        }
        // Assigning the same bitmap again changes nothing and adds no undo record.
        if (mBitmap != bitmap) {
            if (addRecord) {
                mRedoUndoController.addBitmap(bitmap)
            }
            setImage(bitmap)
            // The strokes are now part of mBitmap, so the drawing layer is cleared to keep them
            // from being merged twice.
            paint_panel.reset()
            paint_panel.invalidate()
        }
    }


    override fun onDestroy() {
        // The controller is released before the base class tears the activity down.
        mRedoUndoController.release()
        super.onDestroy()
    }


    companion object Launcher {
        /**
         * A null context starts nothing; the position becomes the "position" extra that initData
         * reads.
         */
        fun start(context: Context?, position: Int) {
            context?.startActivity<EditImageActivity>(
                "position" to position
            )
        }
    }
}
