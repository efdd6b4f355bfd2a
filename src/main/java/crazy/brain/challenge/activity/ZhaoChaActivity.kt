/*
 * Runs one spot-the-difference screen: it shows two images per level, puts a touch layer over
 * them, and uses level records read from LitePal whose lock and pass flags control moving between
 * levels. initData wires the buttons and fills the image lists for the stage named in the intent.
 * onWindowFocusChanged builds nine candidate points from the measured touch layer, then loadLevel
 * picks the current level's subset of them through diffIndexes. Taps within 30dp of a picked point
 * become correct marks and other taps become wrong marks. When all picked points are found, the
 * pass dialog records the pass and unlocks the next record, so currentIndex must stay valid for
 * every per-level list.
 */
package crazy.brain.challenge.activity

import android.content.ContentValues
import android.graphics.PointF
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import com.qmuiteam.qmui.widget.dialog.QMUIDialog

import crazy.brain.challenge.R
import crazy.brain.challenge.ViewIds
import crazy.brain.challenge.ad.AdActivity
import crazy.brain.challenge.data.PatternLibrary
import crazy.brain.challenge.entity.CountModel
import crazy.brain.challenge.entity.PointEntity
import crazy.brain.challenge.entity.ZhaoChaModel

import common.lib.ui.util.DisplayUtils

import org.litepal.LitePal

class ZhaoChaActivity : AdActivity() {
    override fun getLayoutId(): Int = R.layout.activity_zhaocha

    override fun initData() {
        // The "type" extra is required, and the !! throws if it is absent; it selects the image
        // set in loadLevelResources.
        val type = intent.getStringExtra("type")!!

        val topbar = findViewById<QMUITopBarLayout>(ViewIds.topBar)
        topbar.addLeftBackImageButton().setOnClickListener { finish() }
        // "pos" picks the starting level and is not range-checked here, so it must be a valid
        // index into the image lists and level records.
        currentIndex = intent.getIntExtra("pos", 0)

        findViewById<TextView>(ViewIds.tvPrevious).setOnClickListener {
            if (currentIndex > 0) {
                currentIndex -= 1
                loadLevel()
            } else {
                Toast.makeText(activity, "已经是第一个关卡了~", Toast.LENGTH_SHORT).show()
            }
        }
        findViewById<TextView>(ViewIds.tvNext).setOnClickListener {
            // The records are reread on each tap so that an unlock written by showPassDialog is
            // seen. By this check, an isLock of 0 on the next record means it is locked; past the
            // last record the check is skipped and tryNextLevel shows its own message.
            levelModels = LitePal.findAll(ZhaoChaModel::class.java)
            //检测是否解锁
            if (currentIndex + 1 < levelModels.size && levelModels[currentIndex + 1].getIsLock() == 0) {
                Toast.makeText(activity, "请先通关上一关卡", Toast.LENGTH_SHORT).show()
            } else {
                tryNextLevel()
            }
        }

        showAdWithBanners(findViewById<FrameLayout>(ViewIds.banner), findViewById<FrameLayout>(ViewIds.bannerBottom))

        // This must run before the first loadLevel, which happens later in onWindowFocusChanged.
        loadLevelResources(type)
        findViewById<QMUIAlphaImageButton>(ViewIds.btnAnswer).setOnClickListener {
            //显示答案
            findViewById<ImageView>(ViewIds.ivFirst).setImageResource(hintImages[currentIndex])
            findViewById<TextView>(ViewIds.tvDes).visibility = View.GONE
            findViewById<ConstraintLayout>(ViewIds.layoutCaozuo).visibility = View.GONE

        }

        // Only ACTION_UP is acted on, but returning true for every event keeps the layer receiving
        // the whole gesture, which it needs in order to get the UP.
        findViewById<FrameLayout>(ViewIds.layoutPoint).setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                Log.i("ZhaochaActivity", "event x = ${event.x}")
                Log.i("ZhaochaActivity", "event y = ${event.y}")
                //匹配偏差
                var pointEntity = findDiffPointNear(PointF(event.x, event.y), DisplayUtils.dp2px(activity, 30))
                if (pointEntity != null) {
                    addCorrectMark(pointEntity.x, pointEntity.y)
                } else {
                    addWrongMark(event.x, event.y)

                }
            }
            return@setOnTouchListener true
        }

        // Sets the title for the starting level; loadLevel sets it again once the window has
        // focus.
        levelModels = LitePal.findAll(ZhaoChaModel::class.java)
        topbar.setTitle(levelModels[currentIndex].getLevel())


    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            val width = findViewById<FrameLayout>(ViewIds.layoutPoint).measuredWidth
            val height = findViewById<FrameLayout>(ViewIds.layoutPoint).measuredHeight

            // Measured sizes are only known once the window has focus, so the grid is built here.
            // These nine points form a 3x3 grid inset 20px from the edges, stored in the order the
            // 0-8 entries of diffIndexes refer to. With width 600 and height 400, index 3 is (580,
            // 200). Built anew on each focus gain, so the nine stay the only ones.
            diffPoints.clear()
            diffPoints.add(PointEntity(20, 20))
            diffPoints.add(PointEntity(width / 2, 20))
            diffPoints.add(PointEntity(width - 20, 20))
            diffPoints.add(PointEntity(width - 20, height / 2))
            diffPoints.add(PointEntity(width - 20, height - 20))
            diffPoints.add(PointEntity(width / 2, height - 20))
            diffPoints.add(PointEntity(20, height - 20))
            diffPoints.add(PointEntity(20, height / 2))
            diffPoints.add(PointEntity(width / 2, height / 2))

            // Because loadLevel runs on every focus gain, regaining focus resets the current level
            // and clears any marks already found.
            loadLevel()
        }

    }

    //添加正确标记
    private fun addCorrectMark(x: Int, y: Int) {
        // Repeats are detected by exact coordinates, which works because correct taps are snapped
        // to the stored point; the empty-list branch ends the same way as a loop with no match.
        if (correctPoints.size != 0) {
            var alreadyFound = false;
            for (correctMode in correctPoints) {
                if (x == correctMode.x && y == correctMode.y) {
                    alreadyFound = true;
                    break;
                }
            }
            if (alreadyFound == false) {
                correctPoints.add(CountModel(x, y))
            }
        } else {
            correctPoints.add(CountModel(x, y))
        }

        //正确圈数  和 总圈数相等  就是全部找到了
        if (correctPoints.size >= currentDiffPoints.size) {
            if (currentIndex < firstImages.size - 1) {
                showPassDialog()
            } else {
                showTipDialog(findViewById<QMUITopBarLayout>(ViewIds.topBar), "恭喜您成功过关")
            }
        }
        Log.d("TAG", "addView: 正确圈数 = " + correctPoints.size)
        Log.d("TAG", "diffList.size = " + currentDiffPoints.size)

        val vg = LayoutInflater.from(context).inflate(
                R.layout.point_correct_layout, findViewById<FrameLayout>(ViewIds.layoutPoint), false
        ) as FrameLayout
        val params = vg.layoutParams as FrameLayout.LayoutParams
        // Both margins shift the mark up and left by 30dp, the same radius used for matching taps.
        params.leftMargin = x - DisplayUtils.dp2px(activity, 30)
        params.topMargin = y - DisplayUtils.dp2px(activity, 30)
        findViewById<FrameLayout>(ViewIds.layoutPoint).addView(vg, params)

    }

    //添加错误标记
    private fun addWrongMark(x: Float, y: Float) {
        val vg = LayoutInflater.from(context).inflate(
                R.layout.point_wrong_layout, findViewById<FrameLayout>(ViewIds.layoutPoint), false
        ) as FrameLayout
        val params = vg.layoutParams as FrameLayout.LayoutParams
        params.leftMargin = x.toInt() - DisplayUtils.dp2px(activity, 30)
        params.topMargin = y.toInt() - DisplayUtils.dp2px(activity, 30)
        findViewById<FrameLayout>(ViewIds.layoutPoint).addView(vg, params)
        // Wrong marks disappear after one second, while correct marks stay until loadLevel removes
        // all children.
        findViewById<FrameLayout>(ViewIds.layoutPoint).postDelayed({ findViewById<FrameLayout>(ViewIds.layoutPoint).removeView(vg) }, 1000)

    }

    /**
     * These are per-level lists filled in loadLevelResources and indexed by currentIndex;
     * firstImages.size serves as the level count for tryNextLevel and the pass checks.
     */
    private val firstImages = ArrayList<Int>()
    private val secondImages = ArrayList<Int>()
    private val hintImages = ArrayList<Int>()
    private val wrongCounts = ArrayList<Int>()
    private var currentIndex = 0

    //差异索引 0-8
    private val diffIndexes = PatternLibrary.buildPatterns()

    //差异库
    private val diffPoints = ArrayList<PointEntity>()
    /**
     * Holds the current level's points, copied from diffPoints by loadLevel; their count is the
     * target that correctPoints must reach.
     */
    private val currentDiffPoints = ArrayList<PointEntity>()
    /**
     * Holds the points found so far, at most one per distinct coordinate; it is cleared by
     * loadLevel and by both pass dialog actions.
     */
    private val correctPoints = ArrayList<CountModel>()
    private var levelModels: List<ZhaoChaModel> = ArrayList()


    //加载图片资源
    private fun loadLevelResources(stage: String) {
        // Only the stage string shown here adds resources; any other value leaves every list
        // empty.
        when (stage) {
            "入门" -> {
                firstImages.add(R.mipmap.v1q1)
                firstImages.add(R.mipmap.v2q1)
                firstImages.add(R.mipmap.v3q1)
                firstImages.add(R.mipmap.v4q1)
                firstImages.add(R.mipmap.v5q1)
                firstImages.add(R.mipmap.v6q1)
                firstImages.add(R.mipmap.v7q1)
                firstImages.add(R.mipmap.v8q1)
                firstImages.add(R.mipmap.v9q1)
                firstImages.add(R.mipmap.v10q1)
                firstImages.add(R.mipmap.v11q1)
                firstImages.add(R.mipmap.v12q1)
                firstImages.add(R.mipmap.v13q1)
                firstImages.add(R.mipmap.v14q1)
                firstImages.add(R.mipmap.v15q1)
                firstImages.add(R.mipmap.v16q1)


                secondImages.add(R.mipmap.v1q2)
                secondImages.add(R.mipmap.v2q2)
                secondImages.add(R.mipmap.v3q2)
                secondImages.add(R.mipmap.v4q2)
                secondImages.add(R.mipmap.v5q2)
                secondImages.add(R.mipmap.v6q2)
                secondImages.add(R.mipmap.v7q2)
                secondImages.add(R.mipmap.v8q2)
                secondImages.add(R.mipmap.v9q2)
                secondImages.add(R.mipmap.v10q2)
                secondImages.add(R.mipmap.v11q2)
                secondImages.add(R.mipmap.v12q2)
                secondImages.add(R.mipmap.v13q2)
                secondImages.add(R.mipmap.v14q2)
                secondImages.add(R.mipmap.v15q2)
                secondImages.add(R.mipmap.v16q2)



                hintImages.add(R.mipmap.v1r)
                hintImages.add(R.mipmap.v2r)
                hintImages.add(R.mipmap.v3r)
                hintImages.add(R.mipmap.v4r)
                hintImages.add(R.mipmap.v5r)
                hintImages.add(R.mipmap.v6r)
                hintImages.add(R.mipmap.v7r)
                hintImages.add(R.mipmap.v8r)
                hintImages.add(R.mipmap.v9r)
                hintImages.add(R.mipmap.v10r)
                hintImages.add(R.mipmap.v11r)
                hintImages.add(R.mipmap.v12r)
                hintImages.add(R.mipmap.v13r)
                hintImages.add(R.mipmap.v14r)
                hintImages.add(R.mipmap.v15r)
                hintImages.add(R.mipmap.v16r)

                wrongCounts.add(9)
                wrongCounts.add(6)
                wrongCounts.add(9)
                wrongCounts.add(7)
                wrongCounts.add(6)
                wrongCounts.add(9)


            }

        }
    }

    //匹配范围圈中找到差异点
    private fun findDiffPointNear(pointA: PointF, radius: Int): PointEntity? {
        for (pointEntity in currentDiffPoints) {
            // Squared distances are compared, so no square root is taken. With radius 60, a tap
            // 36px right and 48px down gives 1296 plus 2304, which is 3600, exactly 60 squared, so
            // it matches. The first point in list order that is within the radius wins.
            if (Math.pow((pointA.x - pointEntity.x).toDouble(), 2.0) + Math.pow(
                            (pointA.y - pointEntity.y).toDouble(),
                            2.0
                    ) <= Math.pow(radius.toDouble(), 2.0)
            ) {
                return pointEntity
            }
        }

        return null
    }

    //进入下一关
    private fun tryNextLevel() {
        // The bound comes from firstImages, not from levelModels.
        if (currentIndex < firstImages.size - 1) {
            currentIndex++
            loadLevel()
        } else {
            Toast.makeText(activity, "已经是最后一个关卡了~", Toast.LENGTH_SHORT).show()
        }
    }

    //显示过关弹窗
    private fun showPassDialog() {
        //设置之前的 pass 为true
        val values = ContentValues()
        val updateValues = ContentValues()
        values.put("ispass", 1)
        updateValues.put("isLock", 1);

        // Marks the current record as passed. The next record's isLock becomes 1, which the
        // next-button check treats as unlocked.
        LitePal.update(ZhaoChaModel::class.java, values, levelModels[currentIndex].getId())

        if (currentIndex + 1 < firstImages.size){
            //解锁下一关
            LitePal.update(ZhaoChaModel::class.java, updateValues, levelModels[currentIndex + 1].getId())
        }
        val builder = QMUIDialog.MessageDialogBuilder(activity)
        builder.setTitle("")
        // This index is reached only from addCorrectMark when currentIndex is below
        // firstImages.size - 1, so a next record exists whenever levelModels is at least as long
        // as firstImages.
        builder.setMessage("恭喜成功过关，是否进入" + levelModels[currentIndex + 1].getLevel())
        // Cancel keeps the current level on screen and clears the found list, but the drawn marks
        // remain.
        builder.addAction("取消") { dialog, i ->
            correctPoints.clear()
            dialog.dismiss()
        }
        builder.addAction("确定") { dialog, i ->
            tryNextLevel()
            correctPoints.clear()
            dialog.dismiss()
        }
        builder.show()
    }

    //加载关卡
    private fun loadLevel() {
        //加载第一个图片
        findViewById<ImageView>(ViewIds.ivFirst).setImageResource(firstImages[currentIndex])
        //加载第二个图片
        findViewById<ImageView>(ViewIds.ivSecond).setImageResource(secondImages[currentIndex])
        //设置标题
        findViewById<QMUITopBarLayout>(ViewIds.topBar).setTitle(levelModels[currentIndex].getLevel());
        //清除不同点
        currentDiffPoints.clear()
        correctPoints.clear()
        // Each diffIndexes value is converted with toInt and must lie in 0-8 to index diffPoints.
        // diffPoints has to be filled already, which is why the first loadLevel runs from
        // onWindowFocusChanged.
        for (integer in diffIndexes[currentIndex]) {
            var index = integer.toInt()
            currentDiffPoints.add(diffPoints[index])
        }
        //差异数量
        //设置说明
        findViewById<TextView>(ViewIds.tvDiff).text = "本关卡共有" + (currentDiffPoints.size) + "处不同"
        //开启说明
        findViewById<TextView>(ViewIds.tvDes).visibility = View.VISIBLE
        findViewById<ConstraintLayout>(ViewIds.layoutCaozuo).visibility = View.VISIBLE
        //移除标记
        findViewById<FrameLayout>(ViewIds.layoutPoint).removeAllViews()


    }
}
