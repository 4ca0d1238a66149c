/*
 * Shows a list of purchase options (one lifetime item and monthly, six-month and annual
 * subscriptions) in a RecyclerView and reports taps back to a listener. The adapter maps each
 * item's productId to a view type, inflates either the lifetime layout or the shared months
 * layout, and hands binding to one of four view holders. Each holder fills in a purchased check
 * mark, price text and, for subscriptions, a per-month price, all read from the first pricing
 * phase of the first offer. Taps are passed on only while the adapter's isClickEnabled flag is
 * true, and setAdapterIsClickable switches that flag.
 */
package com.dortarix.english15000wordwithpicture.advertising.activity.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dortarix.english15000wordwithpicture.advertising.activity.model.IAPModel
import com.dortarix.english15000wordwithpicture.advertising.databinding.ItemPurchaseLifeTimeOfModuleAdvertisingBinding
import com.dortarix.english15000wordwithpicture.advertising.databinding.ItemPurchaseMonthsOfModuleAdvertisingBinding
import com.dortarix.english15000wordwithpicture.advertising.iap.DataWrappers
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.FileNameTranslator
import com.dortarix.english15000wordwithpicture.system_configuration.helpers.translation.Translator

/**
 * The adapter keeps the list it is given rather than a copy, so replaceData and addData change the
 * caller's list too. isClickEnabled starts false, so rows ignore taps until
 * setAdapterIsClickable(true) is called.
 */
class IAPAdapter(
    private val iapList: MutableList<IAPModel>,
    private val listener: IAPItemClickListener, // Add listener for item click
    private var isClickEnabled: Boolean = false
    ) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the
         * two must stay in step.
         */
        companion object {
            private const val TYPE_LIFETIME = 0
            private const val TYPE_MONTHLY = 1
            private const val TYPE_6MONTH = 2
            private const val TYPE_ANNUAL = 3
        }

        // Define the interface for click events
        interface IAPItemClickListener {
            /**
             * Receives the exact IAPModel bound to the tapped row, and only while the adapter is
             * clickable.
             */
            fun onItemClick(iapItem: IAPModel)
        }

        /**
         * Both the ads-remove id and "premium_sub_lifetime" use the lifetime layout, and so does
         * any id not listed here. An unexpected id therefore still gets a row instead of reaching
         * the exception in onCreateViewHolder.
         */
        override fun getItemViewType(position: Int): Int {
            return when (iapList[position].productId) {
                "com.dortarix.english15000wordwithpicture.ads.remove", "premium_sub_lifetime" -> TYPE_LIFETIME
                "premium_sub_month" -> TYPE_MONTHLY
                "premium_sub_6month" -> TYPE_6MONTH
                "premium_sub_annual" -> TYPE_ANNUAL
                else -> TYPE_LIFETIME
            }
        }



        /**
         * Three of the four types inflate the same months layout and differ only in the holder
         * class. That holder class sets the month count used for the title and the per-month
         * division.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return when (viewType) {
                TYPE_LIFETIME -> {
                    val binding = ItemPurchaseLifeTimeOfModuleAdvertisingBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    LifetimeViewHolder(binding, listener, this)
                }
                TYPE_MONTHLY -> {
                    val binding = ItemPurchaseMonthsOfModuleAdvertisingBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    MonthlyViewHolder(binding, listener, this)
                }
                TYPE_6MONTH -> {
                    val binding = ItemPurchaseMonthsOfModuleAdvertisingBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    SixMonthViewHolder(binding, listener, this)
                }
                TYPE_ANNUAL -> {
                    val binding = ItemPurchaseMonthsOfModuleAdvertisingBinding.inflate(
                        LayoutInflater.from(parent.context), parent, false
                    )
                    AnnualViewHolder(binding, listener, this)
                }
                else -> throw IllegalArgumentException("Invalid view type")
            }
        }

        override fun getItemCount(): Int = iapList.size

        /**
         * Dispatches on the holder's class, not on the view type. Every holder that
         * onCreateViewHolder can build has a branch here, so no holder goes unbound.
         */
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val iapItem = iapList[position]
            when (holder) {
                is LifetimeViewHolder -> holder.bind(iapItem)
                is MonthlyViewHolder -> holder.bind(iapItem)
                is SixMonthViewHolder -> holder.bind(iapItem)
                is AnnualViewHolder -> holder.bind(iapItem)
            }
        }

    /**
     * Each holder's click lambda reads adapter.isClickEnabled at tap time, so the new value
     * applies even to rows already on screen. notifyDataSetChanged additionally rebinds every
     * visible row.
     */
    fun setAdapterIsClickable(isClickEnabled: Boolean) {
        this.isClickEnabled = isClickEnabled
        notifyDataSetChanged()
    }


        // ViewHolder for Lifetime
        class LifetimeViewHolder(
            private val binding: ItemPurchaseLifeTimeOfModuleAdvertisingBinding,
            private val listener: IAPItemClickListener,
            private val adapter: IAPAdapter
        ) : RecyclerView.ViewHolder(binding.root) {

            /**
             * The listener is set again on every bind, so a recycled view reports the item at its
             * current position, not an earlier one.
             */
            fun bind(iapItem: IAPModel) {
                updateAdVisibility(iapItem)
                setPrice(iapItem)

                // Set click listener for the item
                itemView.setOnClickListener {
                    // Only handle click if adapter is in clickable mode
                    if (adapter.isClickEnabled) {
                        listener.onItemClick(iapItem)
                    }
                }
            }

            /**
             * A null flag counts as not purchased, the same as false.
             */
            private fun updateAdVisibility(iapItem: IAPModel) {
                binding.ivCheckLifetime.visibility =
                    if (iapItem.isAdsRemoved == true) View.VISIBLE else View.GONE
            }

            /**
             * Unlike the subscription holders, this one does not check price or currency for null,
             * so a null part appears as the text "null". If there is no offer or pricing phase it
             * writes nothing, and a recycled row keeps the price it showed before.
             */
            private fun setPrice(iapItem: IAPModel) {
                val offerDetail = iapItem.productDetails?.offers?.firstOrNull()?.pricingPhases?.firstOrNull()
                if (offerDetail != null) {
                    val price = offerDetail.price
                    val currencyCode = offerDetail.priceCurrencyCode
                    binding.tvPriceLifetime.text = "$price $currencyCode"
                }
            }
        }


        // ViewHolder for Monthly
        class MonthlyViewHolder(
            private val binding: ItemPurchaseMonthsOfModuleAdvertisingBinding,
            private val listener: IAPItemClickListener,
            private val adapter: IAPAdapter
        ) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * The title falls back to "Month" when the translator returns null for the Month key.
             */
            fun bind(iapItem: IAPModel) {
                // Set the month title using translation
                binding.tvTitleForMonths.text =
                    Translator.getTranslator(FileNameTranslator.Month.fileName) ?: "Month"

                // Order matters here: setPrice writes tvPriceOnOneMonth first, then
                // setPriceOnEachMonth overwrites it with the amount divided by one month.
                updateAdVisibility(iapItem)
                setPrice(iapItem)
                setPriceOnEachMonth(iapItem)

                // Set click listener for the item
                itemView.setOnClickListener {
                    // Only handle click if adapter is in clickable mode
                    if (adapter.isClickEnabled) {
                        listener.onItemClick(iapItem)
                    }
                }
            }

            /**
             * This is the same rule as the lifetime holder, but it uses the months layout's check
             * view.
             */
            private fun updateAdVisibility(iapItem: IAPModel) {
                binding.ivCheckPurchased.visibility =
                    if (iapItem.isAdsRemoved == true) View.VISIBLE else View.GONE
            }

            /**
             * Both price and currency must be non-null for the price to show. Otherwise both
             * fields read "Price not available". If there is no pricing phase at all, the existing
             * text is left unchanged.
             */
            private fun setPrice(iapItem: IAPModel) {
                val offerDetail = iapItem.productDetails?.offers?.firstOrNull()?.pricingPhases?.firstOrNull()
                if (offerDetail != null) {
                    val price = offerDetail.price
                    val currencyCode = offerDetail.priceCurrencyCode
                    if (price != null && currencyCode != null) {
                        binding.tvPriceTotalForMonths.text = "$price $currencyCode"
                        binding.tvPriceOnOneMonth.text = "$price $currencyCode"
                    } else {
                        binding.tvPriceTotalForMonths.text = "Price not available"
                        binding.tvPriceOnOneMonth.text = "Price not available"
                    }
                }
            }

            /**
             * Uses priceAmount, not the formatted price string, so the text shows the raw amount
             * followed by the currency code.
             */
            private fun setPriceOnEachMonth(iapItem: IAPModel) {
                val numberOfMonths = 1
                val offerDetail = iapItem.productDetails?.offers?.firstOrNull()?.pricingPhases?.firstOrNull()
                if (offerDetail != null) {
                    val priceAmountMicros = offerDetail.priceAmount
                    val currencyCode = offerDetail.priceCurrencyCode
                    // The division is skipped when priceAmount is null, and the field then reads
                    // "Price not available". With one month the amount is unchanged; for example,
                    // 5 with USD shows "5 USD".
                    val pricePerMonth = priceAmountMicros?.div(numberOfMonths)
                    if (pricePerMonth != null && currencyCode != null) {
                        binding.tvPriceOnOneMonth.text = "${pricePerMonth} $currencyCode"
                    } else {
                        binding.tvPriceOnOneMonth.text = "Price not available"
                    }
                }
            }
        }

        // ViewHolder for 6 Month Subscription
        class SixMonthViewHolder(
            private val binding: ItemPurchaseMonthsOfModuleAdvertisingBinding,
            private val listener: IAPItemClickListener,
            private val adapter: IAPAdapter
        ) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * The title is "6 " plus the translated Month word, or "6 Month" when no translation
             * is found.
             */
            fun bind(iapItem: IAPModel) {
                // Set the month title
                binding.tvTitleForMonths.text =
                    "6 " + (Translator.getTranslator(FileNameTranslator.Month.fileName) ?: "Month")

                // setPrice fills only the total field here. The per-month field comes solely from
                // setPriceOnEachMonth.
                updateAdVisibility(iapItem)
                setPrice(iapItem)
                setPriceOnEachMonth(iapItem)

                // Set click listener for the item
                itemView.setOnClickListener {
                    // Only handle click if adapter is in clickable mode
                    if (adapter.isClickEnabled) {
                        listener.onItemClick(iapItem)
                    }
                }
            }

            private fun updateAdVisibility(iapItem: IAPModel) {
                binding.ivCheckPurchased.visibility =
                    if (iapItem.isAdsRemoved == true) View.VISIBLE else View.GONE
            }

            /**
             * If price or currency is null, the total field reads "Price not available". If there
             * is no pricing phase, nothing is written.
             */
            private fun setPrice(iapItem: IAPModel) {
                val offerDetail = iapItem.productDetails?.offers?.firstOrNull()?.pricingPhases?.firstOrNull()
                if (offerDetail != null) {
                    val price = offerDetail.price
                    val currencyCode = offerDetail.priceCurrencyCode
                    if (price != null && currencyCode != null) {
                        binding.tvPriceTotalForMonths.text = "$price $currencyCode"
                    } else {
                        binding.tvPriceTotalForMonths.text = "Price not available"
                    }
                }
            }

            private fun setPriceOnEachMonth(iapItem: IAPModel) {
                val numberOfMonths = 6
                val offerDetail = iapItem.productDetails?.offers?.firstOrNull()?.pricingPhases?.firstOrNull()
                if (offerDetail != null) {
                    val priceAmountMicros = offerDetail.priceAmount
                    val currencyCode = offerDetail.priceCurrencyCode
                    // Splits the six-month amount evenly. For example, priceAmount 60 with
                    // currency EUR shows "10 EUR" in the per-month field, while the total field
                    // keeps the full formatted price.
                    val pricePerMonth = priceAmountMicros?.div(numberOfMonths)
                    if (pricePerMonth != null && currencyCode != null) {
                        binding.tvPriceOnOneMonth.text = "${pricePerMonth} $currencyCode"
                    } else {
                        binding.tvPriceOnOneMonth.text = "Price not available"
                    }
                }
            }
        }

        // ViewHolder for Annual Subscription
        class AnnualViewHolder(
            private val binding: ItemPurchaseMonthsOfModuleAdvertisingBinding,
            private val listener: IAPItemClickListener,
            private val adapter: IAPAdapter
        ) :
            RecyclerView.ViewHolder(binding.root) {

            /**
             * The title is "12 " plus the translated Month word, or "12 Month" as the fallback.
             * Apart from the divisor of 12, the steps below match the six-month holder.
             */
            fun bind(iapItem: IAPModel) {
                // Set the month title
                binding.tvTitleForMonths.text =
                    "12 " + (Translator.getTranslator(FileNameTranslator.Month.fileName) ?: "Month")

                updateAdVisibility(iapItem)
                setPrice(iapItem)
                setPriceOnEachMonth(iapItem)

                // Set click listener for the item
                itemView.setOnClickListener {
                    // Only handle click if adapter is in clickable mode
                    if (adapter.isClickEnabled) {
                        listener.onItemClick(iapItem)
                    }
                }
            }

            private fun updateAdVisibility(iapItem: IAPModel) {
                binding.ivCheckPurchased.visibility =
                    if (iapItem.isAdsRemoved == true) View.VISIBLE else View.GONE
            }

            private fun setPrice(iapItem: IAPModel) {
                val offerDetail = iapItem.productDetails?.offers?.firstOrNull()?.pricingPhases?.firstOrNull()
                if (offerDetail != null) {
                    val price = offerDetail.price
                    val currencyCode = offerDetail.priceCurrencyCode
                    if (price != null && currencyCode != null) {
                        binding.tvPriceTotalForMonths.text = "$price $currencyCode"
                    } else {
                        binding.tvPriceTotalForMonths.text = "Price not available"
                    }
                }
            }

            private fun setPriceOnEachMonth(iapItem: IAPModel) {
                // The annual amount is divided by 12. For example, 120 with USD shows "10 USD" per
                // month.
                val numberOfMonths = 12
                val offerDetail = iapItem.productDetails?.offers?.firstOrNull()?.pricingPhases?.firstOrNull()
                if (offerDetail != null) {
                    val priceAmountMicros = offerDetail.priceAmount
                    val currencyCode = offerDetail.priceCurrencyCode
                    // A null priceAmount or currency code puts "Price not available" in the
                    // per-month field only. The total field is handled separately by setPrice.
                    val pricePerMonth = priceAmountMicros?.div(numberOfMonths)
                    if (pricePerMonth != null && currencyCode != null) {
                        binding.tvPriceOnOneMonth.text = "${pricePerMonth} $currencyCode"
                    } else {
                        binding.tvPriceOnOneMonth.text = "Price not available"
                    }
                }
            }
        }

        /**
         * Clears the list and fills it in place, so the adapter keeps the same list object. A full
         * refresh then redraws every row.
         */
        fun replaceData(newData: List<IAPModel>) {
            iapList.clear()
            iapList.addAll(newData)
            notifyDataSetChanged()
        }

        /**
         * A null argument is ignored with no notification. Otherwise the item is appended, and
         * only the new last position is announced, so existing rows are not rebound.
         */
        fun addData(data: IAPModel?) {
            if (data != null) {
                iapList.add(data)
                // For example, if the list held three items before the add, size is now 4 and
                // position 3 is reported as inserted.
                notifyItemInserted(iapList.size - 1)
            }
        }
    }
