/*
 * Holds the customer details of one report, linked by reportId. Each text field is nullable and
 * defaults to null, so a record can exist before any detail is entered, and customerInformed
 * starts false.
 */
package com.garsatix.assesstool.entities.reports

import java.util.UUID

class CustomerDataEntity(
    val customerDataId: UUID = UUID.randomUUID(),

    val reportId: UUID,

    val customersFirstName: String? = null,

    val customersLastName: String? = null,

    val customersFatherName: String? = null,

    val customersAddress: String? = null,

    val customersPhone: String? = null,

    val customersEmail: String? = null,

    val customersAfm: String? = null,

    val customersDoy: String? = null,

    val customersIdentity: String? = null,

    val customerInformed: Boolean = false,
)
