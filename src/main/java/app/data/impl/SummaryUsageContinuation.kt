package app.data.impl
