/*
 * Converts between the persistence entities and the data classes used elsewhere by copying each
 * field by name, with one top-level function per direction and per type. The report is handled per
 * section (customer, location, danger, measures, actions, engineer's report, technical report),
 * and each section carries its own id plus the owning reportId. Converting a stored full report to
 * its data form calls each section's entity-to-data function once and also lifts the header fields
 * out of the nested report entity. The data-to-entity functions for the sections require the
 * section id to be set already. No function here reads or writes any shared state.
 */
package com.garsatix.assesstool.converters

import com.garsatix.assesstool.data.ActionItemData
import com.garsatix.assesstool.data.ActionsData
import com.garsatix.assesstool.data.CustomerData
import com.garsatix.assesstool.data.DangerData
import com.garsatix.assesstool.data.EngineerData
import com.garsatix.assesstool.data.EngineersReportData
import com.garsatix.assesstool.data.LocationData
import com.garsatix.assesstool.data.LoginData
import com.garsatix.assesstool.data.MeasuresData
import com.garsatix.assesstool.data.ReportData
import com.garsatix.assesstool.data.ReportDataFull
import com.garsatix.assesstool.data.TechnicalReportData
import com.garsatix.assesstool.entities.EngineerEntity
import com.garsatix.assesstool.entities.LoginEntity
import com.garsatix.assesstool.entities.ReportEntity
import com.garsatix.assesstool.entities.ReportEntityFull
import com.garsatix.assesstool.entities.reports.ActionEntityItem
import com.garsatix.assesstool.entities.reports.ActionsDataEntity
import com.garsatix.assesstool.entities.reports.CustomerDataEntity
import com.garsatix.assesstool.entities.reports.DangerDataEntity
import com.garsatix.assesstool.entities.reports.EngineersReportDataEntity
import com.garsatix.assesstool.entities.reports.LocationDataEntity
import com.garsatix.assesstool.entities.reports.MeasuresDataEntity
import com.garsatix.assesstool.entities.reports.TechnicalReportDataEntity

/**
 *  LoginEntity
 */
fun convertLoginEntityToData(entity: LoginEntity) = LoginData(
    engineersDbId = entity.engineersDbId,
    rememberMe = entity.rememberMe
)

/**
 * Inverse of convertLoginEntityToData: it copies the same two fields back unchanged. It has no
 * `!!` on engineersDbId, unlike the report section converters below.
 */
fun convertLoginDataToEntity(data: LoginData) = LoginEntity(
    engineersDbId = data.engineersDbId,
    rememberMe = data.rememberMe
)

/**
 *  EngineerEntity
 */
fun convertEngineersEntityToData(entity: EngineerEntity) = EngineerData(
    engineerId = entity.engineerId,
    engineersDbId = entity.engineersDbId,
    engineersSessionDbId = entity.engineersSessionDbId,
    engineersMessageToken = entity.engineersMessageToken,
    appVersion = entity.appVersion,
    engineersEmail = entity.engineersEmail,
    engineersUsername = entity.engineersUsername,
    engineersFirstName = entity.engineersFirstName,
    engineersLastName = entity.engineersLastName,
    engineersRemainingReports = entity.engineersRemainingReports,
    engineersFinishedReports = entity.engineersFinishedReports,
    engineersUnfinishedReports = entity.engineersUnfinishedReports
)

/**
 * The field list matches convertEngineersEntityToData one for one, including the session id,
 * message token, app version and the three report counters. A field added to only one of the pair
 * is not carried across in the other direction, so EngineerEntity gets whatever its constructor
 * gives it for that field.
 */
fun convertEngineerDataToEntity(data: EngineerData) = EngineerEntity(
    engineerId = data.engineerId,
    engineersDbId = data.engineersDbId,
    engineersSessionDbId = data.engineersSessionDbId,
    engineersMessageToken = data.engineersMessageToken,
    appVersion = data.appVersion,
    engineersEmail = data.engineersEmail,
    engineersUsername = data.engineersUsername,
    engineersFirstName = data.engineersFirstName,
    engineersLastName = data.engineersLastName,
    engineersRemainingReports = data.engineersRemainingReports,
    engineersFinishedReports = data.engineersFinishedReports,
    engineersUnfinishedReports = data.engineersUnfinishedReports
)

/**
 * CustomerDataEntity
 */
fun convertCustomersDataEntityToData(entity: CustomerDataEntity) = CustomerData(
    customerDataId = entity.customerDataId,
    reportId = entity.reportId,
    customersFirstName = entity.customersFirstName,
    customersLastName = entity.customersLastName,
    customersFatherName = entity.customersFatherName,
    customersAddress = entity.customersAddress,
    customersPhone = entity.customersPhone,
    customersEmail = entity.customersEmail,
    customersAfm = entity.customersAfm,
    customersDoy = entity.customersDoy,
    customersIdentity = entity.customersIdentity,
    customerInformed = entity.customerInformed
)

/**
 * `customerDataId!!` makes a set id a precondition for persisting customer data. If the id is
 * null, a NullPointerException is thrown before the entity is built. The opposite direction copies
 * the id as it is, so data read from an entity always round-trips here.
 */
fun convertCustomerDataToEntity(data: CustomerData) = CustomerDataEntity(
    customerDataId = data.customerDataId!!,
    reportId = data.reportId,
    customersFirstName = data.customersFirstName,
    customersLastName = data.customersLastName,
    customersFatherName = data.customersFatherName,
    customersAddress = data.customersAddress,
    customersPhone = data.customersPhone,
    customersEmail = data.customersEmail,
    customersAfm = data.customersAfm,
    customersDoy = data.customersDoy,
    customersIdentity = data.customersIdentity,
    customerInformed = data.customerInformed
)

/**
 * LocationDataEntity
 */
fun convertLocationDataEntityToData(entity: LocationDataEntity) = LocationData(
    locationDataId = entity.locationDataId,
    reportId = entity.reportId,
    areaIdentityType = entity.areaIdentityType,
    areaIdentity = entity.areaIdentity,
    locationX = entity.locationX,
    locationY = entity.locationY,
    buildingsAddress = entity.buildingsAddress,
    buildingsPostalCode = entity.buildingsPostalCode,
    buildingsCounty = entity.buildingsCounty,
    buildingsMunicipality = entity.buildingsMunicipality,
    buildingsMunicipalDistrict = entity.buildingsMunicipalDistrict,
    buildingsYearConstruction = entity.buildingsYearConstruction
)

/**
 * The id must be non-null here for the same reason as the customer section. locationX and
 * locationY pass through untouched, with no unit or coordinate conversion, so the entity stores
 * exactly what the data object holds.
 */
fun convertLocationDataToEntity(data: LocationData) = LocationDataEntity(
    locationDataId = data.locationDataId!!,
    reportId = data.reportId,
    areaIdentityType = data.areaIdentityType,
    areaIdentity = data.areaIdentity,
    locationX = data.locationX,
    locationY = data.locationY,
    buildingsAddress = data.buildingsAddress,
    buildingsPostalCode = data.buildingsPostalCode,
    buildingsCounty = data.buildingsCounty,
    buildingsMunicipality = data.buildingsMunicipality,
    buildingsMunicipalDistrict = data.buildingsMunicipalDistrict,
    buildingsYearConstruction = data.buildingsYearConstruction
)

/**
 * DangerDataEntity
 */
fun convertDangerDataEntityToData(entity: DangerDataEntity) = DangerData(
    dangerDataId = entity.dangerDataId,
    reportId = entity.reportId,
    topography = entity.topography,
    orientation = entity.orientation,
    climate = entity.climate,
    riskPredictionIndex = entity.riskPredictionIndex,
    tilt = entity.tilt,
    forestFuel = entity.forestFuel,
    dominantPlantSpecies = entity.dominantPlantSpecies,
    vegetationZone = entity.vegetationZone,
    propertyAccess = entity.propertyAccess,
    waterIntakePoints = entity.waterIntakePoints,
    buildingsDensity = entity.buildingsDensity,
    electricalGasNetwork = entity.electricalGasNetwork,
    areasFlammability = entity.areasFlammability,
    risksLaw = entity.risksLaw,
    buildingsConstructionType = entity.buildingsConstructionType
)

/**
 * Same non-null rule on dangerDataId. The remaining fields, from topography to
 * buildingsConstructionType, are assigned by name with no translation, so both classes must keep
 * matching names and compatible types for this to compile.
 */
fun convertDangerDataToEntity(data: DangerData) = DangerDataEntity(
    dangerDataId = data.dangerDataId!!,
    reportId = data.reportId,
    topography = data.topography,
    orientation = data.orientation,
    climate = data.climate,
    riskPredictionIndex = data.riskPredictionIndex,
    tilt = data.tilt,
    forestFuel = data.forestFuel,
    dominantPlantSpecies = data.dominantPlantSpecies,
    vegetationZone = data.vegetationZone,
    propertyAccess = data.propertyAccess,
    waterIntakePoints = data.waterIntakePoints,
    buildingsDensity = data.buildingsDensity,
    electricalGasNetwork = data.electricalGasNetwork,
    areasFlammability = data.areasFlammability,
    risksLaw = data.risksLaw,
    buildingsConstructionType = data.buildingsConstructionType
)

/**
 * MeasuresDataEntity
 */
fun convertMeasuresDataEntityToData(entity: MeasuresDataEntity) = MeasuresData(
    measuresDataId = entity.measuresDataId,
    reportId = entity.reportId,
    accessRoadCleaning = entity.accessRoadCleaning,
    ensuringAccessRoadCleaning = entity.ensuringAccessRoadCleaning,
    zone1Width = entity.zone1Width,
    zone2Width = entity.zone2Width,
    zone3Width = entity.zone3Width,
    zone3TreesDistance = entity.zone3TreesDistance,
    materialStorage = entity.materialStorage,
    regularCleaning = entity.regularCleaning,
    evacuationPlanPreparation = entity.evacuationPlanPreparation,
    frames = entity.frames,
    roof = entity.roof,
    gaps = entity.gaps,
    adjacentVentsFrames = entity.adjacentVentsFrames,
    enclosure = entity.enclosure,
    otherInformation = entity.otherInformation,
    waterSupplyInstallation = entity.waterSupplyInstallation,
    waterIntakePoints = entity.waterIntakePoints,
    waterExtension = entity.waterExtension,
    portablePumpInstallation = entity.portablePumpInstallation,
    waterSprinklerInstallation = entity.waterSprinklerInstallation,
    waterSprinklerExtension = entity.waterSprinklerExtension,
    ensuringAccessRoadCleaningWidth4m = entity.ensuringAccessRoadCleaningWidth4m,
    parkingSpaceProvision = entity.parkingSpaceProvision,
    roadAccessOf2Meters = entity.roadAccessOf2Meters,
    fireResistanceIndex = entity.fireResistanceIndex,
    fireReaction = entity.fireReaction,
    buildingCladding = entity.buildingCladding,
    framesReplacement = entity.framesReplacement,
    framesCovering = entity.framesCovering,
    fireRetardantPainting = entity.fireRetardantPainting,
    eavesFraming = entity.eavesFraming,
    roofReplacement = entity.roofReplacement,
    additionalCladding = entity.additionalCladding
)

/**
 * Every field listed in convertMeasuresDataEntityToData is passed back under the same name, and
 * measuresDataId must be non-null. Because the list is long, a field added to MeasuresData but not
 * listed here is dropped on save even though it shows when loading.
 */
fun convertMeasuresDataToEntity(data: MeasuresData) = MeasuresDataEntity(
    measuresDataId = data.measuresDataId!!,
    reportId = data.reportId,
    accessRoadCleaning = data.accessRoadCleaning,
    ensuringAccessRoadCleaning = data.ensuringAccessRoadCleaning,
    zone1Width = data.zone1Width,
    zone2Width = data.zone2Width,
    zone3Width = data.zone3Width,
    zone3TreesDistance = data.zone3TreesDistance,
    materialStorage = data.materialStorage,
    regularCleaning = data.regularCleaning,
    evacuationPlanPreparation = data.evacuationPlanPreparation,
    frames = data.frames,
    roof = data.roof,
    gaps = data.gaps,
    adjacentVentsFrames = data.adjacentVentsFrames,
    enclosure = data.enclosure,
    otherInformation = data.otherInformation,
    waterSupplyInstallation = data.waterSupplyInstallation,
    waterIntakePoints = data.waterIntakePoints,
    waterExtension = data.waterExtension,
    portablePumpInstallation = data.portablePumpInstallation,
    waterSprinklerInstallation = data.waterSprinklerInstallation,
    waterSprinklerExtension = data.waterSprinklerExtension,
    ensuringAccessRoadCleaningWidth4m = data.ensuringAccessRoadCleaningWidth4m,
    parkingSpaceProvision = data.parkingSpaceProvision,
    roadAccessOf2Meters = data.roadAccessOf2Meters,
    fireResistanceIndex = data.fireResistanceIndex,
    fireReaction = data.fireReaction,
    buildingCladding = data.buildingCladding,
    framesReplacement = data.framesReplacement,
    framesCovering = data.framesCovering,
    fireRetardantPainting = data.fireRetardantPainting,
    eavesFraming = data.eavesFraming,
    roofReplacement = data.roofReplacement,
    additionalCladding = data.additionalCladding
)

/**
 * ActionsDataEntity
 */
fun convertActionsDataEntityToData(entity: ActionsDataEntity) = ActionsData(
    actionsDataId = entity.actionsDataId,
    reportId = entity.reportId,
    actions = convertActionsItemEntityToData(entity.actions)
)

/**
 * Builds a new ActionItemData for each entity item with Kotlin's map, so the output keeps the
 * input's order and size. For example, three stored actions give three items in the same order,
 * and an empty list gives an empty list. The parameter is named data but holds entities.
 */
fun convertActionsItemEntityToData(data: List<ActionEntityItem>): List<ActionItemData> = data.map {
    ActionItemData(
        actionTitle = it.actionTitle,
        description = it.description,
        isChecked = it.isChecked,
        imageURI = it.imageURI
    )
}

/**
 * actionsDataId must be non-null. The nested actions list is converted separately by
 * convertActionsItemDataToEntity rather than passed through, because its element types differ
 * between the two sides.
 */
fun convertActionsDataToEntity(data: ActionsData) = ActionsDataEntity(
    actionsDataId = data.actionsDataId!!,
    reportId = data.reportId,
    actions = convertActionsItemDataToEntity(data.actions)
)

/**
 * Mirror of convertActionsItemEntityToData, with the same four fields, order and size. An
 * unchecked item with no image keeps isChecked and imageURI exactly as given, since nothing is
 * defaulted here.
 */
fun convertActionsItemDataToEntity(data: List<ActionItemData>): List<ActionEntityItem> = data.map {
    ActionEntityItem(
        actionTitle = it.actionTitle,
        description = it.description,
        isChecked = it.isChecked,
        imageURI = it.imageURI
    )
}

/**
 * EngineersReportDataEntity
 */
fun convertEngineersReportDataEntityToData(entity: EngineersReportDataEntity) = EngineersReportData(
    engineersReportDataId = entity.engineersReportDataId,
    reportId = entity.reportId,
    engineersReport = entity.engineersReport
)

/**
 * engineersReportDataId must be non-null, or a NullPointerException is thrown. engineersReport is
 * copied by reference as a single value, with no splitting or formatting.
 */
fun convertEngineersReportDataToEntity(data: EngineersReportData) = EngineersReportDataEntity(
    engineersReportDataId = data.engineersReportDataId!!,
    reportId = data.reportId,
    engineersReport = data.engineersReport
)

/**
 * TechnicalReportDataEntity
 */
fun convertTechnicalReportDataEntityToData(entity: TechnicalReportDataEntity) = TechnicalReportData(
    technicalReportDataId = entity.technicalReportDataId,
    reportId = entity.reportId,
    dangerNotes = entity.dangerNotes,
    materialNotes = entity.materialNotes,
    surroundingAreaNotes = entity.surroundingAreaNotes,
    neighboringBuildingsNotes = entity.neighboringBuildingsNotes,
    otherImportantNotes = entity.otherImportantNotes,
    otherCommentsNotes = entity.otherCommentsNotes
)

/**
 * technicalReportDataId must be set. The six note fields pass through as they are, so empty notes
 * stay empty rather than being removed.
 */
fun convertTechnicalReportDataToEntity(data: TechnicalReportData) = TechnicalReportDataEntity(
    technicalReportDataId = data.technicalReportDataId!!,
    reportId = data.reportId,
    dangerNotes = data.dangerNotes,
    materialNotes = data.materialNotes,
    surroundingAreaNotes = data.surroundingAreaNotes,
    neighboringBuildingsNotes = data.neighboringBuildingsNotes,
    otherImportantNotes = data.otherImportantNotes,
    otherCommentsNotes = data.otherCommentsNotes
)

/**
 * ReportEntityFull
 */
fun convertReportDataEntityToData(entity: ReportEntityFull) = ReportDataFull(
    reportId = entity.report.reportId,
    userId = entity.report.userId,
    reportTitle = entity.report.reportTitle,
    reportFinished = entity.report.reportFinished,
    reportLocked = entity.report.reportLocked,
    reportCreation = entity.report.reportTimestamp,
    customerData = convertCustomersDataEntityToData(entity.customersData),
    locationData = convertLocationDataEntityToData(entity.locationData),
    dangerData = convertDangerDataEntityToData(entity.dangersData),
    measuresData = convertMeasuresDataEntityToData(entity.measuresData),
    actionsData = convertActionsDataEntityToData(entity.actionsData),
    engineersReportData = convertEngineersReportDataEntityToData(entity.engineersReportData),
    technicalReportData = convertTechnicalReportDataEntityToData(entity.technicalReportData)
)

/**
 * Overload for the list case. Unlike the ReportEntityFull version above, which fills every section
 * through the section entity-to-data converters, this builds header-only ReportData with no
 * section data. None of these paths uses `!!`, so reading reports never throws on a null section
 * id. For example, two ReportEntity rows give two ReportData values in the same order.
 */
fun convertReportDataEntityToData(reports: List<ReportEntity>): List<ReportData> = reports.map {
    // reportTimestamp is exposed as reportCreation here, just as in the ReportEntityFull overload,
    // so both list and detail results name the creation time the same way.
    ReportData(
        reportId = it.reportId,
        userId = it.userId,
        reportTitle = it.reportTitle,
        reportFinished = it.reportFinished,
        reportLocked = it.reportLocked,
        reportCreation = it.reportTimestamp
    )
}
