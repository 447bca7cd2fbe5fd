/*
 * Constructor sets the provider id, service class id and service time string.
 */
package com.example.skuo.yuezhan.entity.jiajiabang

class OrderSubmit(var providerId: Int, var serviceClassId: Int, var serviceTime: String) {
}
