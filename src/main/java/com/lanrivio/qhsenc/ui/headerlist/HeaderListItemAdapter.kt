/*
 * Shows nonconformity header records as cards in a RecyclerView. For each row, it builds a
 * HeaderListItemViewModel, routes that view model's click stream to the itemClick callback, and
 * sets colors, visibility, creator text and reformatted dates from the record. New data comes in
 * through updateRepos or clearItems. These diff the old and new lists with
 * HeaderListItemDiffCallback and send only the resulting change notifications. context and
 * itemClick are lateinit, so both must be assigned before the first row is bound.
 */
package com.lanrivio.qhsenc.ui.headerlist

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.lanrivio.qhsenc.R
import com.lanrivio.qhsenc.data.remote.model.NonConformityHeaderInqEnt
import com.lanrivio.qhsenc.databinding.ItemHeaderlistBinding
import com.lanrivio.qhsenc.ui.ActivityScope
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@ActivityScope
class HeaderListItemAdapter @Inject constructor() : RecyclerView.Adapter<HeaderListItemAdapter.HeaderListItemViewHolder>() {

    /**
     * Replaced as a whole, never changed in place, so DiffUtil can compare the previous list with
     * the new one.
     */
    private var repos: List<NonConformityHeaderInqEnt> = emptyList()

    /**
     * Assigned through setClickListener; if a row is bound before that, reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var itemClick: (NonConformityHeaderInqEnt) -> Unit

    /**
     * Used for resource colors and passed into every row view model, so it must be set before
     * binding.
     */
    lateinit var context: Context
    var headerItems = arrayListOf<NonConformityHeaderInqEnt>()

    override fun getItemCount() = repos.size

    override fun onBindViewHolder(holder: HeaderListItemViewHolder, position: Int) {
        val binding = holder.binding
        // A new view model on every bind links a recycled holder to whichever record is now at
        // this position.
        val viewModel = HeaderListItemViewModel(repos[position], context)
        // Releases the view model left over from the row's previous use before replacing it.
        binding.viewModel?.unbind()
        binding.viewModel = viewModel
        binding.viewModel!!.bind()
        // Must come after the view model is assigned, because the holder reads binding.viewModel
        // with !!.
        holder.setClickListener(itemClick)
        // Text that does not parse as yyyy-MM-dd leaves this field as an empty string.
        binding.repoTargetDate.text = convertDate(repos[position].targetDate.toString())
        binding.repoCreatedDate.text = convertDateWithTime(repos[position].createdDate.toString())
        // Draft records (status 0) get the scan_qrcode_color card; every other status gets a white
        // card.
        if (repos[position].taskStatusID != 0)
            holder.binding.cardItemLayoutHeaderlist.setCardBackgroundColor(context.resources.getColor(R.color.white))
        else
            holder.binding.cardItemLayoutHeaderlist.setCardBackgroundColor(context.resources.getColor(R.color.scan_qrcode_color))

        // Only isRead == 1 shows the icon. Otherwise the icon is INVISIBLE, keeping its space, and
        // the timestamp row is GONE, collapsing it.
        if (repos[position].isRead == 1){
            binding.readIcon.visibility = View.VISIBLE
            binding.layoutTimestampRead.visibility = View.VISIBLE
        } else {
            binding.readIcon.visibility = View.INVISIBLE
            binding.layoutTimestampRead.visibility = View.GONE
        }

        // The MIGRASI badge appears only when the creator text contains that substring; a null
        // creator hides it.
        if(repos[position].creator != null){
            if(repos[position].creator.toString().contains("MIGRASI")){
                binding.tvMigrasi.visibility = View.VISIBLE
            }else{
                binding.tvMigrasi.visibility = View.GONE
            }
        } else {
            binding.tvMigrasi.visibility = View.GONE
        }

        binding.txtKodetrans.text = repos[position].kd_TransNonConformity

        // Precedence: a non-empty creatorName wins, then the sync-pending label, then blank text;
        // any exception falls back to "No Name".
        try {
            if (!repos[position].creatorName.equals("")){
                binding.creatorName.text = "by ${repos[position].creatorName}"
            } else if (repos[position].isSyncPending){
                binding.creatorName.text = "Sync pending"
            } else {
                binding.creatorName.text = ""
            }
        } catch (e: Exception){
            binding.creatorName.text = "No Name"
        }


    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HeaderListItemViewHolder {
        // attachToRoot is false because RecyclerView attaches item views itself.
        val binding: ItemHeaderlistBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context),
                R.layout.item_headerlist, parent, false)
        return HeaderListItemViewHolder(binding)
    }
    class HeaderListItemViewHolder(val binding: ItemHeaderlistBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Forwards the item held by the view model that is current when the click fires.
         */
        fun setClickListener(callback: (item: NonConformityHeaderInqEnt) -> Unit) {
            binding.viewModel!!.clicks().subscribe {
                callback(binding.viewModel!!.items)
            }
        }

    }
    /**
     * The diff has to be computed while this.repos still holds the old list. repos is swapped
     * before dispatch because dispatching makes RecyclerView query getItemCount and rebind rows.
     */
    fun updateRepos(repos: List<NonConformityHeaderInqEnt>) {
        val result = DiffUtil.calculateDiff(HeaderListItemDiffCallback(this.repos, repos))
        this.repos = repos
        result.dispatchUpdatesTo(this)
    }

    fun setClickListener(itemClick: (item: NonConformityHeaderInqEnt) -> Unit) {
        this.itemClick = itemClick
    }

    /**
     * Same path as updateRepos with an empty list, so every existing row is reported as removed.
     */
    fun clearItems(){
        val items = arrayListOf<NonConformityHeaderInqEnt>()
        val result = DiffUtil.calculateDiff(HeaderListItemDiffCallback(this.repos, items))
        this.repos = items
        result.dispatchUpdatesTo(this)
    }

    /**
     * Turns yyyy-MM-dd into dd MMM yyyy, for example a "-03-05" day becomes "05 Mar" plus the
     * year. Any parse failure returns "".
     */
    private fun convertDate(date: String): String{
        val  inputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
        var convertedDate: Date
        var outputFormat: DateFormat

        try {
            convertedDate = inputFormat.parse(date)
            outputFormat = SimpleDateFormat("dd MMM yyyy", Locale.US)
            return outputFormat.format(convertedDate)
        } catch (e: Exception) {
        }
        return ""
    }

    /**
     * Builds a relative label for a timestamp. Under one elapsed day, it is "Today at HH.mm", or
     * "Yesterday at HH.mm" if the calendar day differs. At one to two days it is "Yesterday at
     * HH.mm". Anything else gets the full date with time. Unparseable input returns "".
     */
    private fun convertDateWithTime(date: String): String{
        val  inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        var convertedDate: Date
        var outputFormat: DateFormat

        try {

            convertedDate = inputFormat.parse(date)
            val todays: Date = Date()
            val different: Long = todays.time - convertedDate.time
            val secondsInMilli: Long = 1000
            val minutesInMilli = secondsInMilli * 60
            val hoursInMilli = minutesInMilli * 60
            val daysInMilli = hoursInMilli * 24
            // Integer division truncates. 30 hours is 108,000,000 ms / 86,400,000, which is 1, so
            // yesterday. 5 hours gives 0, which falls to the calendar-day check.
            val elapsedDays = different / daysInMilli

            outputFormat = SimpleDateFormat("dd MMM yyyy 'at' HH.mm", Locale.US)
            val outputTomorrow = SimpleDateFormat("'Today at' HH.mm", Locale.US)
            val outputYesterday = SimpleDateFormat("'Yesterday at' HH.mm", Locale.US)

            // Full calendar date, so that a change of month is still seen as an earlier day
            val formatterToday = SimpleDateFormat("yyyyMMdd", Locale.US)
            val today = formatterToday.format(todays)
            // A yyyyMMdd string read as an integer grows with each later day, so the two values
            // can be compared numerically.
            val todayDate = formatterToday.format(convertedDate)
            var returnString = ""

            // A future time less than a day ahead also truncates to 0; its day number is not
            // smaller, so it gets the today label.
            when(elapsedDays.toInt()){
                0 -> {
                    if (todayDate.toInt() < today.toInt()){
                        returnString = outputYesterday.format(convertedDate)
                    } else {
                        returnString = outputTomorrow.format(convertedDate)
                    }
                }
                1 -> {
                    returnString = outputYesterday.format(convertedDate)
                }

                else -> {
                    returnString = outputFormat.format(convertedDate)
                }
            }

            return  returnString

        } catch (e: Exception) {
        }
        return ""
    }
}
