package com.telverio.dpkp.models

/**
 * The rows sub_kategori returns are categories with a parent, read with Category's fields.
 */
typealias SubCategory = Category
