/*
 * Backs a RecyclerView profile menu: each ProfileItem's ItemType value is used as its view type,
 * and that number is turned back into an ItemType to pick one of five view holders and its layout
 * binding. Each holder fills its views in bind and sets a click that reports a MenuAction through
 * the listener from setListener. The listener is read when a row is bound, so setListener should
 * come before binding; rows already on screen must be rebound to use a new listener.
 */
package app.profile2

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DetailCardBinding
import app.binding.IconTitleBinding
import app.binding.ItemBinding2
import app.binding.ItemHeaderBinding
import app.binding.PhotoItemBinding
import th.ActionListener

/**
 * The list is used as passed in and read by position. The adapter has no method that changes it,
 * so a caller that edits it must notify the adapter itself.
 */
class ProfileAdapter(private val items: ArrayList<ProfileItem>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    //kullanıcı hesap ekranında bir aksiyon gerçekleştirdiğinde ya da menü elemanlarından birine tıkladığında hangi işlemin yapılacağını belirleyen
    enum class MenuAction {
        EDIT_PROFILE,
        SHOW_NOTIFICATIONS,
        SHOW_CARDS,
        SHOW_ADDRESSES,
        SHOW_CAMPAIGNS,
        SHOW_SURVEY,
        SHOW_SUPPORT,
        SHOW_CUSTOMER_SUPPORT,
        SHOW_CERTIFICATES,
        VERSIONS,
        LOGOUT,
        DELETING_ACCOUNT,
        SHOW_VKN,
        WHATSAPP,
        SHOW_POINTS,
        POINTS_TERMS,
        POINTS_EARNED_INFO
    }

    /**
     * Each value is the view type number handed to RecyclerView. The numbers are unique and must
     * match the table in fromValue.
     */
    enum class ItemType(val value: Int) {
        HEADER(0),
        NOTIFICATIONS(1),
        CARDS(2),
        ADDRESSES(3),
        CAMPAIGNS(4),
        SURVEY(5),
        SUPPORT(6),
        CUSTOMER_SUPPORT(7),
        CERTIFICATES(8),
        LOGOUT(9),
        VERSION(10),
        DELETING_ACCOUNT(11),
        VKN(12),
        WHATSAPP(13),
        POINTS_HISTORY(14),
        POINTS_TERMS(15),
        POINTS_EARNED_INFO(16);

        companion object {
            /**
             * Maps by explicit numbers rather than by ordinal, so 2 returns CARDS. Any number
             * outside 0 to 16 throws, and that exception would come out of onCreateViewHolder.
             */
            fun fromValue(viewType: Int): ItemType = when (viewType) {
                0 -> HEADER
                1 -> NOTIFICATIONS
                2 -> CARDS
                3 -> ADDRESSES
                4 -> CAMPAIGNS
                5 -> SURVEY
                6 -> SUPPORT
                7 -> CUSTOMER_SUPPORT
                8 -> CERTIFICATES
                9 -> LOGOUT
                10 -> VERSION
                11 -> DELETING_ACCOUNT
                12 -> VKN
                13 -> WHATSAPP
                14 -> POINTS_HISTORY
                15 -> POINTS_TERMS
                16 -> POINTS_EARNED_INFO
                else -> throw Exception("Invalid viewType: $viewType")
            }
        }
    }

    /**
     * One class covers every row kind, and fields a row kind does not use stay null. The secondary
     * constructors below fill the primary constructor by position, so their arguments must follow
     * its parameter order.
     */
    data class ProfileItem(
        val type: ItemType,
        private val avatar: String? = null,
        val name: String? = null,
        val currentPoint : String? = null,
        val title: String? = null,
        private val description: String? = null,
        private val notificationCount: Int? = null,
        val icon: Drawable? = null,
        private val color: Int? = null
    ) {

        //note: item tipi eklendkçe  burayada item tipine göre primary constructor çağrısı eklenmeli
        // header view type
        constructor(avatar: String,name: String,currentPoint: String?) : this(ItemType.HEADER,avatar, name,currentPoint,null,null,null, null,null)

        // Default item viewtype constructor
        constructor(type: ItemType, title: String, description: String?, icon: Drawable) : this( type,null,null,null,title,description,null, icon,null)

        // Customer support viewtype constructor
        constructor(type : ItemType): this(type,null,null,null,null,null,null, null,null)

        // Colored title item constructor
        constructor(type: ItemType, title: String,color: Int): this(type,null,null,null,title, null,null, null,color)

    }

    private var listener: ActionListener? = null // olay dinleyicisi

    /**
     * Stores the listener for later binds only. Rows already bound keep the listener value their
     * click lambdas captured.
     */
    fun setListener(listener: ActionListener?) {
        this.listener = listener
    }
    class HeaderViewHolder(private val binding: DetailCardBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Leaves the name text unchanged when name is null or empty, and leaves the subtitle
         * unchanged when currentPoint is null. A click anywhere on the row reports EDIT_PROFILE.
         */
        fun bind(item: ProfileItem, listener : ActionListener?) {
            val name = item.name
            if (!name.isNullOrEmpty()) {
                binding.detailText.text = item.name
            }
            item.currentPoint?.let {
                binding.subtitleText.text = it
            }
            itemView.setOnClickListener { listener?.invoke(MenuAction.EDIT_PROFILE) }
        }
    }
    class ItemViewHolder(private val binding: PhotoItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * One holder serves the eleven plain row types grouped in onCreateViewHolder. Title and
         * icon come from the item, and the click maps item.type to the matching MenuAction.
         */
        fun bind(item: ProfileItem, listener: ActionListener?) {
            binding.label.text = item.title
            binding.iconImage.setImageDrawable(item.icon)
            binding.container.setOnClickListener {
                when (item.type) {
                    ItemType.NOTIFICATIONS -> listener?.invoke(MenuAction.SHOW_NOTIFICATIONS)
                    ItemType.CARDS -> listener?.invoke(MenuAction.SHOW_CARDS)
                    ItemType.ADDRESSES -> listener?.invoke(MenuAction.SHOW_ADDRESSES)
                    ItemType.CAMPAIGNS -> listener?.invoke(MenuAction.SHOW_CAMPAIGNS)
                    ItemType.POINTS_HISTORY -> listener?.invoke(MenuAction.SHOW_POINTS)
                    ItemType.POINTS_TERMS -> listener?.invoke(MenuAction.POINTS_TERMS)
                    ItemType.POINTS_EARNED_INFO -> listener?.invoke(MenuAction.POINTS_EARNED_INFO)
                    ItemType.SURVEY -> listener?.invoke(MenuAction.SHOW_SURVEY)
                    ItemType.SUPPORT -> listener?.invoke(MenuAction.SHOW_SUPPORT)
                    ItemType.CERTIFICATES -> listener?.invoke(MenuAction.SHOW_CERTIFICATES)
                    ItemType.VKN -> listener?.invoke(MenuAction.SHOW_VKN)
                    ItemType.WHATSAPP -> listener?.invoke(MenuAction.WHATSAPP)
                    else -> {}
                }
            }
        }
    }
    class CustomerSupportViewHolder(private val binding: ItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Ignores the item: the title is a fixed string and the click always reports
         * SHOW_CUSTOMER_SUPPORT.
         */
        fun bind(listener: ActionListener?) {
            binding.titleText.text = "555 01 23"
            binding.contentLayout.setOnClickListener { listener?.invoke(MenuAction.SHOW_CUSTOMER_SUPPORT) }
        }
    }


    class WhatsAppViewHolder(private val binding: IconTitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Also ignores the item. The title text and its color are fixed, and a click on the
         * container reports WHATSAPP.
         */
        fun bind(listener: ActionListener?) {
            binding.titleText.text = "Whatsapp Destek Hattı"
            binding.titleText.setTextColor(Color.parseColor("#1BC84C"))
            binding.container.setOnClickListener {
                listener?.invoke(MenuAction.WHATSAPP)
            }
        }
    }

    class ActionViewHolder(private val binding: ItemHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Captured when the holder is built, before any bind changes the color. A recycled holder
         * that last showed LOGOUT can then be reset for VERSION or DELETING_ACCOUNT.
         */
        private val defaultTitleColors = binding.titleText.textColors

        // sadece logout, versions ve hesap silme için aksiyon belirler
        fun bind(item: ProfileItem, listener: ActionListener?) {
            // Çıkış metnini ve rengini ayarla
            if (item.type == ItemType.LOGOUT) {
                binding.titleText.text = "Çıkış"
                binding.titleText.setTextColor(Color.parseColor("#F10000"))
            } else {
                // Other types take their text from item.title. A null title clears the text, so
                // these rows need a constructor that sets title.
                binding.titleText.text = item.title
                binding.titleText.setTextColor(defaultTitleColors)
            }

            // Only the three types this holder is created for produce an action.
            itemView.setOnClickListener {
                when (item.type) {
                    ItemType.VERSION -> listener?.invoke(MenuAction.VERSIONS)
                    ItemType.LOGOUT -> listener?.invoke(MenuAction.LOGOUT)
                    ItemType.DELETING_ACCOUNT -> listener?.invoke(MenuAction.DELETING_ACCOUNT)
                    else -> {}
                }

            }
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * For example, a CARDS item yields 2, which onCreateViewHolder turns back into CARDS.
     */
    override fun getItemViewType(position: Int): Int = items[position].type.value

    /**
     * Dispatches on the holder's class, not on the view type. The customer support and WHATSAPP
     * holders need only the listener.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is HeaderViewHolder -> holder.bind(items[position], listener)
            is ItemViewHolder -> holder.bind(items[position], listener)
            is CustomerSupportViewHolder -> holder.bind(listener)
            is ActionViewHolder -> holder.bind(items[position], listener)
            is WhatsAppViewHolder -> holder.bind(listener)

            else -> {}
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The when is an expression over every ItemType, so a new type without a branch here fails
        // to compile. A new type also needs a number in fromValue. Each branch inflates with
        // attachToParent false because RecyclerView attaches the view itself.
        return when (ItemType.fromValue(viewType)) {
            ItemType.HEADER -> HeaderViewHolder(
                DetailCardBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // These eleven types share PhotoItemBinding. ItemViewHolder tells them apart by
            // item.type only when a row is clicked.
            ItemType.NOTIFICATIONS,ItemType.CARDS,ItemType.ADDRESSES,
            ItemType.CAMPAIGNS,ItemType.SURVEY,ItemType.VKN,
            ItemType.POINTS_HISTORY,ItemType.POINTS_TERMS,ItemType.POINTS_EARNED_INFO,
            ItemType.CERTIFICATES,ItemType.SUPPORT -> ItemViewHolder(
                PhotoItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            ItemType.CUSTOMER_SUPPORT -> CustomerSupportViewHolder(
                ItemBinding2.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )

            // These three share ItemHeaderBinding. ActionViewHolder tells them apart by item.type
            // for both the title and the click.
            ItemType.VERSION,ItemType.DELETING_ACCOUNT,ItemType.LOGOUT -> ActionViewHolder(
                ItemHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
            ItemType.WHATSAPP -> WhatsAppViewHolder(
                IconTitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }
    }
}
