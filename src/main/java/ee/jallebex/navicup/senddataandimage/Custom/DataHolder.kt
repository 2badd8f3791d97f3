/*
 * Holds process-wide state shared between screens, such as ad items and rental lookup results, in
 * a singleton that any caller can read or overwrite.
 */
package ee.jallebex.navicup.senddataandimage.Custom

import ee.jallebex.navicup.senddataandimage.Rental.PriceDayDb
import ee.jallebex.navicup.senddataandimage.Rental.VehicleDb

object DataHolder {
    var adsDataList: List<AdsFragment.Item>? = null
    var rentalTermsText: String? = ""
    var rentalClosestPointId: Int? = 0
    var rentalCode: String? = ""
    var currentType: String? = ""
    var foundVehicle: VehicleDb? = null
    var foundVehiclePrice: PriceDayDb? = null

    fun addItemToAdsDataList(item: AdsFragment.Item) {
        // Builds a new list on each add, or starts one when the list is null, so references taken
        // earlier keep the old contents.
        adsDataList = adsDataList?.plus(item) ?: listOf(item)
    }

    fun resetAdsDataList() {
        adsDataList = null
    }
}
