/*
 * Binds content cassettes to RecyclerView rows, each showing the cassette name and exactly three
 * titles with thumbnail, name and genre. Tapping a title passes its id and name to
 * EpubViewerViewModel.requestScreenTransition. Thumbnails load asynchronously. Each image and its
 * item view then get a width of a third of the screen, less margins. One adapter-wide LiveData
 * carries the tallest scaled height seen so far, so every image ends up the same height.
 * dataUpdate replaces the list and redraws all rows.
 */
package com.talbeza.android.publus.common

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import com.talbeza.android.publus.EpubViewerViewModel
import com.telbevo.pubnxtapp.databinding.ColophonContentCassetteBinding
import com.telbevo.pubnxtapp.extensions.fromDensityIndepenentPixel
import com.telbevo.pubnxtapp.extensions.loadBitmapCustomizable
import com.telbevo.pubnxtapp.features.contentcassette.model.ContentCassetteModel
import com.telbevo.pubnxtapp.features.contentcassette.model.ContentCassetteTitleModel

/** コロフォンページのコンテンツカセットRecyclerViewに関するアダプター. */
class ColophonContentCassetteAdapter(
    private var contentCassetteList: List<ContentCassetteModel>,
    private var viewModel: EpubViewerViewModel
) : RecyclerView.Adapter<ContentCassetteViewHolder>() {

    /** コロフォンページのコンテキスト.  */
    lateinit var context: Context

    /**
     * Largest scaled thumbnail height in pixels across all bound rows. Every loaded image view
     * observes it.
     */
    private val _imageHeight: MutableLiveData<Int> by lazy { MutableLiveData<Int>() }
    /** 取得したimageHeight  */
    private val imageHeight: LiveData<Int> = _imageHeight

    /** 各ImageViewに登録したimageHeightのObserver.  */
    private val imageHeightObservers = mutableMapOf<ImageView, Observer<Int>>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContentCassetteViewHolder {
        // Captured here because setImageViewSize reads context. This lateinit property is only set
        // once a view holder has been created.
        context = parent.context
        val binding =
            ColophonContentCassetteBinding.inflate(LayoutInflater.from(context), parent, false)
        return ContentCassetteViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ContentCassetteViewHolder, position: Int) {
        // Each cassette must hold at least three titles; indexes 0 to 2 are read directly and
        // fewer throw IndexOutOfBoundsException.
        val contentCassette = contentCassetteList[position]
        holder.contentCassetteNameText.text = contentCassette.contentCassetteName

        val itemView1 = contentCassette.titles[0]
        setImageViewSize(holder.itemView1, holder.item1TitleImage, itemView1.thumbnailUrl)
        holder.item1TitleNameText.text = itemView1.titleName
        holder.item1TitleGenreText.text = itemView1.genre
        holder.itemView1.setOnClickListener {
            viewModel.requestScreenTransition(itemView1.titleId, itemView1.titleName)
        }

        val itemView2 = contentCassette.titles[1]
        setImageViewSize(holder.itemView2, holder.item2TitleImage, itemView2.thumbnailUrl)
        holder.item2TitleNameText.text = itemView2.titleName
        holder.item2TitleGenreText.text = itemView2.genre
        holder.itemView2.setOnClickListener {
            viewModel.requestScreenTransition(itemView2.titleId, itemView2.titleName)
        }

        val itemView3 = contentCassette.titles[2]
        setImageViewSize(holder.itemView3, holder.item3TitleImage, itemView3.thumbnailUrl)
        holder.item3TitleNameText.text = itemView3.titleName
        holder.item3TitleGenreText.text = itemView3.genre
        holder.itemView3.setOnClickListener {
            viewModel.requestScreenTransition(itemView3.titleId, itemView3.titleName)
        }
    }

    override fun getItemCount(): Int {
        return contentCassetteList.size
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        imageHeightObservers.values.forEach { imageHeight.removeObserver(it) }
        imageHeightObservers.clear()
    }

    fun dataUpdate(contentCassetteList: List<ContentCassetteModel>) {
        this.contentCassetteList = contentCassetteList
        // Redraws every row with no diffing, so each visible row reloads its thumbnails.
        this.notifyDataSetChanged()
    }

    private fun setImageViewSize(view: View, imageView: ImageView, linkUrl: String) {
        // ImageViewに画像を読み込んでから大きさを調整する.
        imageView.visibility = View.INVISIBLE
        imageView.loadBitmapCustomizable(linkUrl) {
            val displayMetrics = Resources.getSystem().displayMetrics

            // Ratio of the loaded bitmap: 300 wide by 450 high gives 1.5.
            val heightWidthRatio = it.height.toFloat() / it.width.toFloat()
            // ItemViewの項目間マージン.
            val itemViewMarginDp = 48
            // If 48 converts to 144 px on a 1080 px wide screen, each column gets (1080 - 144) / 3
            // = 312 px.
            val displayWidth =
                (displayMetrics.widthPixels - itemViewMarginDp.fromDensityIndepenentPixel(context.resources)) / 3

            // ImageViewの幅を指定から端末の幅の1/3の大きさにして、縦も同じ比率 (heightWidthRatio) にならす.
            imageView.layoutParams.width = displayWidth
            view.layoutParams.width = displayWidth

            // 取得した最大の高さをImageViewに設定するためにimageHeightをobserveする.
            imageHeightObservers.remove(imageView)?.let { imageHeight.removeObserver(it) }
            val observer = Observer<Int> { imageHeight ->
                imageView.layoutParams.height = imageHeight
            }
            imageHeightObservers[imageView] = observer
            imageHeight.observeForever(observer)

            // Continuing the example, 312 × 1.5 gives 468 px.
            val imageHeightTmp = (displayWidth * heightWidthRatio).toInt()
            // Only ever raises the shared height. A value is posted when none exists yet or when
            // the current one is smaller. postValue delivers later on the main thread, so
            // observers see the new height after this block ends.
            imageHeight.value?.apply {
                if (this < imageHeightTmp) {
                    _imageHeight.postValue(imageHeightTmp)
                }
            } ?: _imageHeight.postValue(imageHeightTmp)

            imageView.visibility = View.VISIBLE
            // Makes the changed layout params take effect on the item view.
            view.requestLayout()
        }
    }
}
